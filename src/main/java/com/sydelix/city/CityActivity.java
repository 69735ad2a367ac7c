/*
 * Lets the user pick a city to add to the saved list, by typing a query, tapping a button in a
 * grid of hot cities or provinces, or accepting a city found by a location lookup. onCreate reads
 * the hot and full city lists from CityProvider and then builds the views. Typing drives the
 * adapter's Filter and shows or hides the result list, while resetSearch, showHotView and
 * showCityView swap which panels are visible. A lookup started by refreshWeatherIfOnline shows a
 * spinner that onLookupFailed or resolveCity dismisses, and resolveCity then asks the user to
 * confirm the city it found. selectCity applies the nine-city limit and the duplicate check, saves
 * the city, broadcasts the first saved city and returns the choice as the activity result.
 */
package com.sydelix.city;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelix.dialog.MessageDialog;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.StringCodec;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.Analytics;
import com.sydelix.util.CityUtils;
import com.sydelix.util.FeatureSwitch;
import com.sydelix.weather.BaseActivity;
import com.sydelix.weather.CityProvider;
import com.sydelix.weather.data.WeatherProviderFactory;
import com.kk.weather.bean.Place;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Extra key under which selectCity returns the chosen City;
     * ManagerCityActivity.onActivityResult reads the result under the same key.
     */
    public static final String cityExtraKey = StringCodec.decode("");

    private EditText queryEdit;
    private ImageButton queryExitButton;
    private ListView cityList;
    private Filter filter;
    /**
     * Every row of CityProvider.CITY_URI; the province grid, the area panels and the name lookups
     * are all derived from it.
     */
    private List allCities;
    /**
     * Rows of HOT_CITY_URI in provider order; getHotCities takes at most the first twelve.
     */
    private List sortedCities;
    /**
     * Cities already saved, from getCityList; selectCity reads it again before the duplicate
     * check.
     */
    private List selectedCities;
    LinearLayout rootLayout, hotLayout, cityLayout;
    TextView progressText;
    TextView titleText;
    Button locationButton;
    ImageView backImage;
    /**
     * Set in onCreate to true when the weather source index is 0.
     */
    boolean locationDisabled = true;
    /**
     * Hidden area panels and their tab buttons collected by buildAreaGrid; resetSearch clears both
     * lists.
     */
    List groupLayouts;
    List cityButtons;
    /**
     * When true, back from the toolbar or the key resets the search and returns to the hot view
     * instead of leaving.
     */
    boolean areaExpanded;
    /**
     * Screen width in pixels from DeviceInfo; button widths and text sizes are computed as
     * fractions of it.
     */
    int screenWidth;
    String emptyText;
    ProgressDialog progressDialog;
    MessageDialog confirmDialog;
    CityQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_layout);

        selectedCities = getCityList();
        locationDisabled = WeatherProviderFactory.getSourceIndex(this) == 0;
        // Data must be loaded before setupViews, because the grids are built from sortedCities and
        // allCities.
        loadCities();
        setupViews();
    }

    /**
     * Fills sortedCities, allCities and selectedCities from the provider and caches the screen
     * width; returns false when the hot-city query throws.
     */
    private boolean loadCities() {
        // DeviceInfo is initialised on first use so that getScreenWidth has a value for sizing the
        // buttons.
        if (!DeviceInfo.initialized) {
            DeviceInfo.init(this);
        }
        screenWidth = DeviceInfo.getScreenWidth();
        Cursor cursor = null;
        boolean success = true;
        try {
            cursor = getContentResolver()
                    .query(CityProvider.HOT_CITY_URI, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        sortedCities = CityUtils.readCityBasic(cursor);

        cursor = getContentResolver().query(CityProvider.CITY_URI, null, null, null, null);
        allCities = CityUtils.readFullCities(cursor);

        selectedCities = getCityList();
        return success;
    }

    private void setupViews() {

        // With no saved city, setHasCity(false) is applied here and a location lookup is started
        // at the end of this method, so the user is offered a city right away.
        if (selectedCities == null || selectedCities.size() == 0) {
            setHasCity(false);
        }

        cityList = (ListView) findViewById(R.id.lv_cityList);
        cityList.setOnItemClickListener(new CityItemClickListener(this));
        // The result list and the query filter share this adapter, so filterCities reaches the
        // list through its Filter.
        adapter = new CityQueryAdapter(this, getWeatherSource());
        cityList.setAdapter(adapter);
        cityList.setTextFilterEnabled(true);
        filter = adapter.getFilter();

        queryEdit = (EditText) findViewById(R.id.queryCityText);
        queryExitButton = (ImageButton) findViewById(R.id.queryCityExit);
        queryExitButton.setOnClickListener(this);
        queryEdit.addTextChangedListener(this);

        rootLayout = (LinearLayout) findViewById(R.id.ly);
        hotLayout = (LinearLayout) findViewById(R.id.ly_hot);
        cityLayout = (LinearLayout) findViewById(R.id.ly_city);
        progressText = (TextView) findViewById(R.id.tv_pro);
        titleText = (TextView) findViewById(R.id.city_title);
        locationButton = (Button) findViewById(R.id.btn_loc);
        backImage = (ImageView) findViewById(R.id.back_image);

        groupLayouts = new ArrayList();
        cityButtons = new ArrayList();

        backImage.setOnClickListener(this);
        locationButton.setOnClickListener(this);

        // The hot grid and the province grid are built only when FeatureSwitch is enabled;
        // otherwise the whole all-city section is hidden.
        if(FeatureSwitch.isEnabled(this)){
            hotLayout.addView(buildCityGrid(getHotCities(), 4));
            // Passing true labels these buttons with the province name, one button per province.
            rootLayout.addView(createCityGrid(getDistinctProvinces(), 4, true));
        } else {
            findViewById(R.id.ly_allcity).setVisibility(View.GONE);
        }
        if (selectedCities == null || selectedCities.size() == 0) {
            refreshWeatherIfOnline();
        }

    }

    /**
     * Collects at most twelve cities from the front of sortedCities; count starts at 1, so the
     * loop stops before the thirteenth would be added.
     */
    List getHotCities() {
        List cities = new ArrayList();
        int count=1;
        for (City city : (List<City>) sortedCities) {
            if(count>12){
                break;
            }
            cities.add(city);
            count++;
        }
        return cities;
    }

    /**
     * Keeps the first city seen for each province name, in allCities order, so each province gets
     * one button. For example, rows A, A, B give the first A row and the B row; names are compared
     * exactly through List.contains.
     */
    List getDistinctProvinces() {
        List provinces = new ArrayList();
        List names = new ArrayList();
        for (Iterator i = allCities.iterator(); i.hasNext(); ) {
            City city = (City) i.next();
            String province = city.getProvince();
            if (!names.contains(province)) {
                provinces.add(city);
                names.add(province);
            }
        }
        return provinces;
    }

    /**
     * Cities of one province, matched ignoring case, with one entry per distinct city name; the
     * first row seen for each name wins.
     */
    List getCitiesByProvince(String province) {
        List cities = new ArrayList();
        List names = new ArrayList();
        for (Iterator i = allCities.iterator(); i.hasNext(); ) {
            City city = (City) i.next();
            String cityProvince = city.getProvince();
            String cityName = city.getCity();
            if (cityProvince.equalsIgnoreCase(province) && !names.contains(cityName)) {
                cities.add(city);
                names.add(cityName);
            }
        }
        return cities;
    }

    /**
     * All rows whose province and city both match ignoring case, with duplicates kept; these rows
     * fill one hidden area panel.
     */
    List getCitiesByProvinceAndName(String province, String cityName) {
        List cities = new ArrayList();
        for (Iterator i = allCities.iterator(); i.hasNext(); ) {
            City city = (City) i.next();
            if (province.equalsIgnoreCase(city.getProvince()) && cityName.equalsIgnoreCase(city.getCity())) {
                cities.add(city);
            }
        }
        return cities;
    }

    /**
     * Drops the area panels and buttons and hides the city panel and the progress text; callers
     * follow it with showHotView.
     */
    void resetSearch() {
        areaExpanded = false;
        groupLayouts.clear();
        cityButtons.clear();
        cityLayout.removeAllViews();
        progressText.setText("");
        cityLayout.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    void showHotView() {
        progressText.setVisibility(View.GONE);
        cityLayout.setVisibility(View.GONE);
        hotLayout.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The exact opposite of showHotView: it shows the two views that showHotView hides and hides
     * the other two.
     */
    void showCityView() {
        progressText.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.VISIBLE);
        hotLayout.setVisibility(View.GONE);
        rootLayout.setVisibility(View.GONE);
    }

    LinearLayout buildCityGrid(List cities, int columns) {
        return buildCityGrid(cities, columns, false, false);
    }

    /**
     * Same as the four-argument buildCityGrid with normal-size buttons.
     */
    LinearLayout createCityGrid(List provinces, int columns, boolean showProvinceName) {
        return buildCityGrid(provinces, columns, showProvinceName, false);
    }

    /**
     * Lays the cities out in rows of columns buttons, each tagged with its City and wired to a
     * CitySelectListener; returns null for a null list. With 10 cities and 4 columns the rows hold
     * 4, 4 and 2 buttons.
     */
    LinearLayout buildCityGrid(List cities, int columns, boolean showProvinceName, boolean isSmall) {
        if (cities == null) {
            return null;
        }
        LinearLayout completeView = new LinearLayout(this);
        completeView.setOrientation(LinearLayout.VERTICAL);
        completeView.setLayoutParams(createItemParams());

        int size = cities.size();
        LinearLayout itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setLayoutParams(createItemParams());

        for (int i = 0; i < size; i++) {

            City city = (City) cities.get(i);
            // A full row is added as soon as the next index starts a new row; the last partial row
            // is added after the loop.
            if (i % columns == 0 && i > 0) {
                completeView.addView(itemLayout);
                itemLayout = new LinearLayout(this);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setLayoutParams(createItemParams());
            }
            Button button = new Button(this);
            button.setTextColor(Color.parseColor("#9E9E9E"));
            button.setBackgroundResource(R.drawable.city_btn_bg);
            button.setTextScaleX(1.1F);
            // The province label is used only when requested and when the province differs from
            // the city, so a city that is its own province still shows its name.
            if (showProvinceName && !city.getProvince().equalsIgnoreCase(city.getCity())) {
                String name = city.getProvince();
                // Two-character labels get a space between the characters, so AB is shown as A B;
                // longer labels are kept as they are.
                if(name.length()<3){
                    button.setText(name.substring(0,1)+" "+name.substring(1,2));
                } else {
                    button.setText(name);
                }
            } else {
                String name = city.getName();
                if(name.length()<3){
                    button.setText(name.substring(0,1)+" "+name.substring(1,2));
                } else {
                    button.setText(name);
                }
            }

            // Small buttons use screenWidth/25 for text and the narrower width. At 1080 px this
            // gives 43 px text, against 49 px (1080/22) for normal buttons, both by integer
            // division.
            if (isSmall) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 25);
                button.setLayoutParams(createNarrowButtonParams(columns));
                button.setBackgroundResource(R.drawable.city_btn_bg);
            } else {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 22);
                button.setLayoutParams(createButtonParams(columns));
            }
            button.setTag(city);
            button.setOnClickListener(new CitySelectListener(this, showProvinceName));
            itemLayout.addView(button);
        }

        // An empty trailing row happens only for an empty list, and it is not added.
        if (itemLayout.getChildCount() > 0) {
            completeView.addView(itemLayout);
        }
        return completeView;
    }

    // Each row of area buttons is followed by the hidden city panels of that row.
    LinearLayout buildAreaGrid(List areas, int columns) {

        if (areas == null) {
            return null;
        }
        LinearLayout completeView = new LinearLayout(this);
        completeView.setOrientation(LinearLayout.VERTICAL);
        completeView.setLayoutParams(createItemParams());

        int size = areas.size();
        LinearLayout itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setLayoutParams(createItemParams());

        // Holds the panels of the current row by column index; index is reset to 0 whenever a row
        // is added.
        LinearLayout cityLayouts[] = new LinearLayout[3];
        for (int i = 0,index=0; i < size; i++, index++) {

            City city = (City) areas.get(i);
            String province = city.getProvince();
            String cityName = city.getCity();

            // Each area gets a hidden panel of its matching rows in three small columns; the panel
            // is handed to the area's RegionTabClickListener.
            LinearLayout areaLayout = buildCityGrid(getCitiesByProvinceAndName(province, cityName), 3, false, true);
            areaLayout.setVisibility(View.GONE);
            areaLayout.setLayoutParams(createAreaParams());
            areaLayout.setBackgroundResource(R.drawable.area_bg);
            // When a new row starts, the previous row is added, followed by the three stored
            // panels. With columns 3 and 5 areas, this gives a row of 3 and its 3 panels, then a
            // row of 2 whose 2 panels are added after the loop.
            if (i % columns == 0 && i > 0) {
                completeView.addView(itemLayout);
                itemLayout = new LinearLayout(this);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setLayoutParams(createItemParams());
                for (int j = 0; j < 3; j++) {
                    LinearLayout arealn = cityLayouts[j];
                    groupLayouts.add(arealn);
                    completeView.addView(arealn);
                }
                index = 0;
            }
            Button button = new Button(this);
            button.setTextColor(Color.parseColor("#7D7D7D"));
            button.setBackgroundResource(R.drawable.city_btn_bg);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 22);

            String name = city.getCity();
            if(name.length()<3){
                button.setText(name.substring(0,1)+" "+name.substring(1,2));
            } else {
                button.setText(name);
            }
            button.setLayoutParams(createButtonParams(columns));
            button.setTag(city);
            button.setOnClickListener(new RegionTabClickListener(this, areaLayout));
            cityButtons.add(button);
            cityLayouts[index] = areaLayout;
            itemLayout.addView(button);
        }

        // The last row adds only as many panels as it has buttons.
        int count = itemLayout.getChildCount();
        if (count > 0) {
            completeView.addView(itemLayout);
            for (int i = 0; i < count; i++) {
                LinearLayout areaLayout = cityLayouts[i];
                groupLayouts.add(areaLayout);
                completeView.addView(areaLayout);
            }
        }
        return completeView;
    }

    android.view.ViewGroup.LayoutParams createItemParams() {
        return new android.view.ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    android.widget.LinearLayout.LayoutParams createButtonParams(int columns) {
        // Width is the screen width split by columns minus 10 dp, with 5 dp side margins and 4 dp
        // vertical margins. At 1080 px, 4 columns and density 3: 270 − 30 = 240 px.
        float scale = getResources().getDisplayMetrics().density;
        int i = (int) (5 * scale);
        int j = (int) (4 * scale);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / columns - (int) (10.0F * scale), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(i, j, i, j);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    android.widget.LinearLayout.LayoutParams createNarrowButtonParams(int columns) {
        float scale = getResources().getDisplayMetrics().density;
        int i = (int) (5 * scale);
        int j = (int) (4 * scale);
        // Subtracts 15 dp instead of 10 dp; for the three-column panels at 1080 px and density 3:
        // 360 − 45 = 315 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / columns - (int) (15.0F * scale), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(i, j, i, j);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Full width with 2 dp margins on the top and sides and a 4 dp bottom margin, which separates
     * one panel from the next row.
     */
    android.widget.LinearLayout.LayoutParams createAreaParams() {
        float scale = getResources().getDisplayMetrics().density;
        int i = (int) (2 * scale);
        int j = (int) (4 * scale);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(i, i, i, j);
        return layoutParams;
    }

    /**
     * Adds the chosen city unless the device is offline, the nine-city limit is reached or the
     * city is already saved; each refusal shows a toast and leaves the activity open.
     */
    void selectCity(City city) {
        if (!HttpUtil.isNetworkAvailable(this)) {
            ToastUtil.showShortToastRes(this, R.string.check_network);
            return;
        }
        if (city != null) {
            city.setLocation(0);
            // The limit is checked against the list held before the reload below; nine saved
            // cities block a tenth.
            if (selectedCities.size() >= 9) {
                ToastUtil.showShortToastRes(this, R.string.city_max_toast);
                return;
            }
            selectedCities = getCityList();
            // Duplicate detection uses List.contains, so it depends on City's equals.
            if (selectedCities.contains(city)) {
                ToastUtil.showShortToastRes(this, R.string.city_exists);
                return;
            }
            selectedCities.add(city);
            Analytics.reportCityEvent(this, "City_add", city);
            // Selects the new city's tab, which is the last index; with three saved cities after
            // the add, tab_index becomes 2.
            PrefsUtil.putInt(this, "tab_index", selectedCities.size() - 1);
            titleText.setText(city.getName());
            addCity(city);
            // The broadcast carries the first saved city, which is not necessarily the one just
            // added.
            Intent intent = new Intent("com.ygui.clock.setCity");
            intent.putExtra("city", (Parcelable) selectedCities.get(0));
            sendBroadcast(intent);
            // -1 is RESULT_OK, which ManagerCityActivity checks together with request code 0.
            setResult(-1, new Intent().putExtra(cityExtraKey, city));
            finish();
        }
    }

    public boolean hasQuery() {
        return queryEdit.getText().length() > 0;
    }

    private void showCityList() {
        if (cityList.getVisibility() == View.GONE) {
            cityList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty query is trimmed and passed to the Filter; clearing the text hides the list and
     * resets the filter with null.
     */
    private void filterCities() {
        if (hasQuery()) {
            if (filter != null)
                filter.filter(queryEdit.getText().toString().trim());
        } else {
            if (cityList.getVisibility() == View.VISIBLE)
                cityList.setVisibility(View.GONE);
            if (filter != null)
                filter.filter(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onStop() {
        cancelRefresh();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The confirm dialog is owned by this activity, so it is dismissed when the activity is
        // destroyed.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows the list before every edit; if the text ends up empty, onTextChanged hides it
        // again through filterCities.
        showCityList();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            queryExitButton.setVisibility(View.GONE);
        } else {
            queryExitButton.setVisibility(View.VISIBLE);
        }
        filterCities();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // Back from an open area view returns to the hot view; otherwise leaving is
                // refused with a toast while no city is saved.
                if (areaExpanded) {
                    resetSearch();
                    showHotView();
                } else {
                    if (getCityList().isEmpty()) {
                        ToastUtil.showShortToastRes(context, R.string.unchoose_city);
                    } else {
                        finish();
                    }
                }
                break;

            case R.id.queryCityExit:
                // Clearing the text also fires onTextChanged, which hides the exit button and the
                // list and resets the filter.
                queryEdit.setText("");
                resetSearch();
                showHotView();
                break;

            case R.id.btn_loc:
                Analytics.reportEvent(context, "Location", 1, new Object[]{});
                // A location lookup is started only when the network is available.
                if (!HttpUtil.isNetworkAvailable(this)) {
                    ToastUtil.showShortToastRes(this, R.string.check_network);
                } else {
                    refreshWeatherIfOnline();
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While an area view is open, back only restores the hot view and returns before the
            // superclass handler runs.
            if (areaExpanded) {
                resetSearch();
                showHotView();
                return false;
            }
            // With no saved city, finishAffinity also closes the activities below this one in the
            // task that share its affinity; otherwise only this activity ends.
            if (getCityList().isEmpty()) {
                finishAffinity();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void refreshWeatherIfOnline() {
        super.refreshWeatherIfOnline();
        // The spinner dialog is created once and reused for later lookups; cancelling it goes to
        // CityDialogCancelListener, and onLookupFailed or resolveCity dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.BaseDialog_NoFrame);
            progressDialog.setOwnerActivity(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(context.getString(R.string.founding_city));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new CityDialogCancelListener(this));
        }
        progressDialog.show();
    }

    @Override
    public void onLookupFailed() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public City resolveCity(Place place) {
        City city = new City(place);
        dismissLoading();
        showLocationConfirm(city);
        return city;
    }

    private void showLocationConfirm(City city) {

        if (city == null) {
            ToastUtil.showShortToastRes(this, R.string.location_fail);
            return;
        }
        // The dialog is built once, and later calls only replace the message. Each call installs a
        // new accept listener bound to the latest city, so accepting acts on the newest result.
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog(this, getString(R.string.app_name), String.format(getString(R.string.question_location_city), new Object[]{city.getName()}));
            confirmDialog.setOwnerActivity(this);
        } else {
            confirmDialog.setMessageText(String.format(getString(R.string.question_location_city), new Object[]{city.getName()}));
        }
        confirmDialog.setAcceptListener(new CityClickListener(this, city));
        confirmDialog.setCancelText(getString(android.R.string.cancel));
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }
}
