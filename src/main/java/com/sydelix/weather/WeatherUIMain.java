/*
 * Main weather screen: a ViewPager with one page per saved city, a side-menu drawer, an animated
 * background and a promotional app icon. The city list is reloaded from getCityList on each resume
 * and compared with the previous list to decide whether to rebuild the pager or only refresh it.
 * The selected tab is saved to the "tab_index" preference on pause and finish and restored on
 * reload. Per-city background colors arrive through updateBackground and are applied to the
 * current page by an AsyncTask. A chain of delayed runnables on handler (refresh, then
 * top-activity check) drives the one-time color dialog and snackbar prompts.
 */
package com.sydelix.weather;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydelix.city.City;
import com.sydelix.city.CityActivity;
import com.sydelix.city.ManagerCityActivity;
import com.sydelix.dialog.ColorPickerDialog;
import com.sydelix.dialog.ShareDialog;
import com.sydelix.dialog.Snackbar;
import com.sydelix.dialog.SplashDialog;
import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.launcherclock.widget.AnalogClockManager;
import com.sydelix.launcherclock.widget.AnalogClockService;
import com.sydelix.online.SkinListMain;
import com.sydelix.online.WeatherBgMain;
import com.sydelix.plugin.PromoLauncher;
import com.sydelix.sdk.push.AppIcon;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.sdk.version.UpdateHelper;
import com.sydelix.util.Analytics;
import com.sydelix.util.CityUtils;
import com.sydelix.util.DensityUtils;
import com.sydelix.util.DeviceInfo;
import com.sydelix.util.FeatureSwitch;
import com.sydelix.util.GuidePrefs;
import com.sydelix.util.Logger;
import com.sydelix.util.NotifyHelper;
import com.sydelix.view.LuckyView;
import com.sydelix.view.MorphIconDrawable;
import com.sydelix.weather.activities.LayoutActivity;
import com.sydelix.weather.adapter.BeautyPopupAdapter;
import com.sydelix.weather.adapter.SideMenuAdapter;
import com.sydelix.weather.adapter.WeatherPagerAdapter;
import com.sydelix.weather.data.WeatherInfoStore;
import com.sydelix.weather.data.WeatherProviderFactory;
import com.kk.weather.bean.Place;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

public class WeatherUIMain extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, WeatherUpdateListener {
    /**
     * Custom broadcast action, built from this class name, that updateReceiver listens for along
     * with locale and app-icon updates.
     */
    public static final String menuUpdateAction = WeatherUIMain.class.getName() + ".updatemneu";
    public static final String appIconAction = AppIcon.ACTION_UPDATE_APPICON;

    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private WeatherPagerAdapter cityAdapter;
    List cities;

    float slideOffset = 0;
    boolean firstRun = true;

    ImageView weatherBackground;
    private ImageView lastWeatherBackground;
    private ImageView blurOverlayView;
    View statusBarView;
    private ImageView appIconView;
    int screenWidth;
    int screenHeight;

    SplashDialog guideDialog;
    private boolean guideShown = false;

    private Snackbar snackbar;
    private ColorPickerDialog colorPickerDialog;
    private long exitTime = 0;

    AppIconLoadTask appIconTask;

    BackgroundLoadTask backgroundTask;

    @SuppressWarnings("deprecation")
    private MenuDrawer menuDrawer;

    SideMenuAdapter sideMenuAdapter;
    private TextView cityTextView;
    private ImageView locationIcon;
    ListView menuList;

    com.a.a.a.c mMenuAnimator;
    PopupWindow popupWindow;

    /**
     * Menu list item click listener
     */
    private AdapterView.OnItemClickListener menuItemClickListener = new MenuItemClickListener(this);

    boolean refreshOnResume = false;
    boolean isActive = false;
    /**
     * Background color reported per city post id by updateBackground; onPageSelected looks colors
     * up here when switching pages.
     */
    HashMap<String, Integer> cityColors = new HashMap<String, Integer>();
    /**
     * Post id of the page shown now; stays null until a page is selected, tabs are updated or the
     * first background color arrives.
     */
    private String currentCityId = null;
    private String currentCityName = null;
    private ImageView beautyFlashIv;
    /**
     * Screen-sized ARGB bitmap that animateReveal draws into repeatedly; circles from earlier
     * frames stay in it.
     */
    private Bitmap bmOverlay;
    private Canvas tempCanvas;
    private Paint paint;
    private ListView lvPopupList;
    MorphIconDrawable sidebarButtonIcon;
    private LinearLayout rootView;

    /**
     * Color that animateReveal paints with.
     */
    int color;

    private int currentTabIndex = 0;
    com.a.a.a.a.a_2 mAdapterWrapper;
    int mSidebarWidth;

    DatabaseMessageHandler handler = new DatabaseMessageHandler(this);

    BroadcastReceiver updateReceiver = new MainEventReceiver(this);

    @SuppressWarnings({"deprecation", "unchecked"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate keeps the framework from
        // recreating fragments from a previous instance.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);

        Logger.warn(this, "");

        paint = new Paint();
        tempCanvas = new Canvas();

        PromoLauncher.checkPromosOnStart(this);

        cities = getCityList();

        // 检查是否需要显示操作指导
        showGuideDialog();

        // Enables the one-time delayed prompt chain; TopActivityChecker clears this flag after a
        // prompt.
        isActive = true;

        // With saved cities and the feature switch off, weather data loads as usual. Otherwise
        // temporary city rows and weather prefs are wiped, the list is emptied, default units are
        // stored, and city selection opens after one second. Because cities is then empty, the
        // refresh further down is skipped.
        if (!FeatureSwitch.isEnabled(this) && cities.size() != 0) {
            loadWeatherData();
        } else {
            if (cities.size() > 0) {
                try {
                    getContentResolver().delete(CityProvider.TMP_CITY_URI, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cities = new ArrayList<City>();
            }

            handler.postDelayed(new OpenCityRunnable(this), 1000);

            WeatherInfoStore.clearWeatherPrefs(context);

            // Weather option, unit, etc
            PrefsUtil.putInt(context, WeatherProviderFactory.TAG, 3);
            PrefsUtil.putInt(context, "setup.unit.press", 1);
            PrefsUtil.putBoolean(context, "setup.unit.temp", true);
        }

        // Handler delays are in milliseconds: the version check runs 4 s after creation, and the
        // notification prompt below runs after 3 s.
        handler.postDelayed(new VersionCheckRunnable(this), 4000);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction(menuUpdateAction);
        filter.addAction(appIconAction);
        filter.addAction("show_color_dialog_or_snackbar");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(updateReceiver, filter);

        // The drawer must be attached before setContentView goes through it, and initViews depends
        // on that layout being inflated for its findViewById lookups.
        initMenuDrawer();

        menuDrawer.setContentView(R.layout.activity_main);

        initViews();

        // An automatic refresh runs only when cities exist and the auto-position preference,
        // default true, is on.
        if (cities.size() > 0) {
            if (PrefsUtil.getBoolean(context, "setup.auto.position", true)) {
                refreshWeatherIfOnline();
            }
        }

        if (!AnalogClockManager.isClockServiceRunning(context)) {
            startService(new Intent(context, AnalogClockService.class));
        }

        if (PrefsUtil.getInt(context, "App.pref.notify.auto.start", 0) == 0) {
            if (NotifyHelper.shouldNotify(context)) {
                handler.postDelayed(new ShowNotifyRunnable(this), 3000);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.warn(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadCities();

        // Set by TopActivityChecker when another activity was on top. The check is then retried 3
        // seconds after returning.
        if (refreshOnResume) {
            scheduleRefresh(3);
            refreshOnResume = false;
        }
    }

    @Override
    protected void onPause() {
        // Saved here so reloadCities can restore the same page on the next resume.
        int tab = viewPager.getCurrentItem();
        PrefsUtil.putInt(this, "tab_index", tab);
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.warn(this, "");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(updateReceiver);
        super.onDestroy();
        Logger.warn(this, "Activity被销毁");
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // Two back presses within 3000 ms exit. For example, a press at t=10000 stores exitTime
        // and shows a toast; a second press at t=12500 finishes, while one at t=13500 only
        // restarts the window.
        if (System.currentTimeMillis() - exitTime < 3000) {
            finish();
        } else {
            exitTime = System.currentTimeMillis();
            ToastUtil.showShortToastRes(this, R.string.press_again_exit);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // handled stays false on this path, so the menu key still reaches super.onKeyDown
            // after the drawer is toggled.
            menuDrawer.toggleMenu(true);
            super.openOptionsMenu();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && (menuDrawer.getDrawerState() == 8 || menuDrawer.getDrawerState() == 4)) {
            // Menu open or opening, close it
            menuDrawer.toggleMenu(true);
            handled = true;
        }

        if (!handled) {
            // Other action
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public void finish() {
        int tab = viewPager.getCurrentItem();
        PrefsUtil.putInt(this, "tab_index", tab);

        // Sets the finishing flag inherited from BaseActivity before the framework finish runs.
        finishing = true;
        super.finish();
        System.exit(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Raised once on the first scroll-state change, so up to 9 pages on each side stay alive.
        if (viewPager.getOffscreenPageLimit() != 9)//9个界面
        {
            viewPager.setOffscreenPageLimit(9);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page titles and the cities list are checked separately because the adapter count and the
        // list size may differ.
        if (position < cityAdapter.getCount()) {
            cityTextView.setText(cityAdapter.getPageTitle(position));
        }
        if (position >= cities.size()) {
            locationIcon.setVisibility(View.GONE);
        } else {
            City city = (City) cities.get(position);
            if (city != null) {
                currentCityId = city.getPostId();
                currentCityName = city.getName();

                // When select page, we should update the background also
                Integer color = cityColors.get(currentCityId);
                if (color != null) {
                    // Update background for this color
                    loadBackgroundForCity(color);
                } else {
                    // A city with no reported color yet loads its background with -1.
                    loadBackgroundForCity(-1);
                }
            }
            if (city != null && city.isLocation()) {
                locationIcon.setVisibility(View.VISIBLE);
            } else {
                locationIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateBackground(String cityId, int color) {
        // The color is stored even for cities that are not shown, so onPageSelected can apply it
        // later.
        cityColors.put(cityId, color);

        if (currentCityId != null) {
            if (currentCityId.equals(cityId)) {
                // The background for current page
                loadBackgroundForCity(color);
            }
        } else {
            // This is the first city
            loadBackgroundForCity(color);
            currentCityId = cityId;
        }
    }

    @Override
    public City resolveCity(Place place) {
        City city = super.resolveCity(place);

        // Reloads so a city resolved by the base class shows up as a tab immediately.
        reloadCities();

        return city;
    }

    @Override
    public void onClick(View view) {
        // 具体事件处理
        switch (view.getId()) {
            case R.id.iv_appicon:
                Analytics.reportEvent(this, "geitui_appicon", 1);
                openAppIconLink();
                break;

            case R.id.sidebarButton:
                Analytics.reportEvent(context, "actionbar_menu", 1);
                menuDrawer.toggleMenu(true);
                break;

            case R.id.location_city_textview:
            // The city name label and the add button both open city management.
            case R.id.addButton:
                Analytics.reportEvent(this, "actionbar_city", 1);
                Intent cityIntent = new Intent(context, ManagerCityActivity.class);
                startActivity(cityIntent);
                break;

            case R.id.shareButton:
                Analytics.reportEvent(context, "actionbar_share", 1);
                ShareDialog dialog = new ShareDialog(this);
                // Shares the root view together with a City built from the current page's name and
                // post id.
                dialog.shareWeather(rootView, new City(currentCityName, currentCityId));
                break;

            case R.id.beautyButton:
                Analytics.reportEvent(this, "actionbar_beauty", 1);
                // 更新为已显示操作指导
                GuidePrefs.setEnterGuide(context, true);
                beautyFlashIv.clearAnimation();
                beautyFlashIv.setVisibility(View.INVISIBLE);
                showPopupWindow(view);
                break;
        }
    }

    private void showGuideDialog() {
        // Creates the guide at most once; reloadCities later sets guideShown and posts its
        // dismissal.
        if (guideDialog == null && !guideShown) {
            guideDialog = new SplashDialog(this);
            guideDialog.show();
        }
    }

    /**
     * delay is in seconds, so scheduleRefresh(3) posts RefreshRunnable after 3000 ms. Nothing is
     * posted once isActive is false.
     */
    void scheduleRefresh(int delay) {
        if (isActive) {
            handler.postDelayed(new RefreshRunnable(this), delay * 1000);
        }
    }

    /**
     * Waits another second before TopActivityChecker inspects the task stack.
     */
    final void onDelayedRefresh() {
        handler.postDelayed(new TopActivityChecker(this), 1000);
    }

    final void showBeautySnackbar() {
        // Shown once per activity; it advances the stored prompt stage to 2, so TopActivityChecker
        // never shows it again.
        if (snackbar == null) {
            snackbar = new Snackbar(this,
                    getString(R.string.snackbar_text), getString(R.string.snackbar_btn),
                    new OpenSkinListListener(this));
            snackbar.show();

            PrefsUtil.putInt(context, "App.pref.beauty.notify", 2);
        }
    }

    final void showColorDialog() {
        // The dialog is reused across calls. Showing it advances the prompt stage to 1, so the
        // snackbar comes next time.
        if (colorPickerDialog == null) {
            colorPickerDialog = new ColorPickerDialog(this, 0xffffff);
        }
        colorPickerDialog.show();

        PrefsUtil.putInt(context, "App.pref.beauty.notify", 1);
    }

    private void initViews() {
        setupWindow(false);

        screenWidth = DeviceInfo.getScreenWidth(this);
        screenHeight = DeviceInfo.getScreenHeight(this);

        rootView = (LinearLayout) findViewById(R.id.root_view);

        statusBarView = findViewById(R.id.statusBarBackground);

        appIconView = (ImageView) findViewById(R.id.iv_appicon);

        weatherBackground = (ImageView) findViewById(R.id.weather_background);
        lastWeatherBackground = (ImageView) findViewById(R.id.last_weather_background);
        blurOverlayView = (ImageView) findViewById(R.id.blur_overlay_img);

        cityTextView = (TextView) findViewById(R.id.location_city_textview);
        locationIcon = (ImageView) findViewById(R.id.curr_loc_icon);

        viewPager = (ViewPager) findViewById(R.id.main_viewpager);

        cityAdapter = new WeatherPagerAdapter(this);
        viewPager.setAdapter(cityAdapter);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(this);

        cityTextView.setOnClickListener(this);
        ImageView shareIv = (ImageView) findViewById(R.id.shareButton);
        FrameLayout beautyLyt = (FrameLayout) findViewById(R.id.beautyButton);
        beautyFlashIv = (ImageView) findViewById(R.id.beautyFlashButton);

        LuckyView luckyView = (LuckyView) findViewById(R.id.lucky_view);
        luckyView.setCallBack(new BackgroundPickerCallback(this));

        // Allocated at full screen size to match the coordinates that animateReveal draws at.
        bmOverlay = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

        shareIv.setOnClickListener(this);
        beautyLyt.setOnClickListener(this);

        // The flashing hint on the beauty button runs until the isEnterGuide flag is set by a
        // click on that button.
        if (!GuidePrefs.getPrefs(context).getBoolean("isEnterGuide", false)) {
            beautyFlashIv.setVisibility(View.VISIBLE);
            Animation beautyAnima = AnimationUtils.loadAnimation(context, R.anim.beautyflash);
            beautyFlashIv.startAnimation(beautyAnima);
        }

        // Side bar menu
        ImageView sideMenuButton = (ImageView) findViewById(R.id.sidebarButton);
        // The drawer listener is given this activity and can reach this morphing icon through the
        // field.
        sidebarButtonIcon = new MorphIconDrawable(getResources());
        sidebarButtonIcon.setLineColor(android.graphics.Color.WHITE);
        sideMenuButton.setImageDrawable(sidebarButtonIcon);

        sideMenuButton.setOnClickListener(this);
        findViewById(R.id.addButton).setOnClickListener(this);

        appIconView.setOnClickListener(this);
    }

    final void animateBackgroundSwitch() {
        // Keeps the old background visible underneath while the new one is cleared and revealed. A
        // ValueAnimator runs from 0 to 1 over 300 ms; separate listener classes, each given this
        // activity, handle updates and the end of the animation.
        lastWeatherBackground.setImageDrawable(weatherBackground.getDrawable());
        weatherBackground.setImageDrawable(null);

        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        int duration = 300;
        va.setDuration(duration);
        va.setInterpolator(new AccelerateInterpolator());
        va.addUpdateListener(new AnimationValueListener(this));

        va.addListener(new AnimationEndListener(this));
        va.start();
    }

    void animateReveal(float progress) {
        // The circle is centered just past the right edge, at 1.1 times the width and 0.6 times
        // the height, with a radius that grows with progress. For example, a 1920 px high screen
        // at progress 0.5 gives a 960 px radius.
        float radius = (screenHeight) * progress;
        paint.setColor(color);

        // The canvas is attached only while drawing and then detached, and the same bitmap is
        // handed back to the background view.
        tempCanvas.setBitmap(bmOverlay);
        tempCanvas.drawCircle(screenWidth * 1.1f, screenHeight * 0.60f, radius, paint);
        tempCanvas.setBitmap(null);
        weatherBackground.setImageBitmap(bmOverlay);
        weatherBackground.invalidate();
    }

    /**
     * Init side menu
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void initMenuDrawer() {
        menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND);

        // The drawer takes 85% of the screen width; for example, a 1080 px screen gives
        // round(918.0) = 918 px.
        mSidebarWidth = Math.round(0.85f * CityUtils.screenWidth(this));
        menuDrawer.setMenuSize(mSidebarWidth);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(
                this, R.anim.menu_animation), 0.1f);
        menuDrawer.setLayoutAnimation(layoutAnimationController);

        // Inflate menu view
        final LinearLayout menuView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.sidemenu_layout, null);

        View sideBar = menuView.findViewById(R.id.menu_bar);
        // Apply tint color
        CityUtils
                .applyStatusBarTint(context, sideBar, "#ff04bed7");
        menuList = (ListView) menuView.findViewById(R.id.menu_list);
        menuDrawer.setMenuView(menuView);

        menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);

        sideMenuAdapter = new SideMenuAdapter(this);
        this.mAdapterWrapper = new com.a.a.a.a.a_2(sideMenuAdapter);
        mAdapterWrapper.a(menuList);

        // assert is disabled by default at runtime on Android, so this line does not guard against
        // null.
        this.mMenuAnimator = mAdapterWrapper.c();
        assert mMenuAnimator != null;
        mMenuAnimator.b(1000);
        menuDrawer
                .setOnDrawerStateChangeListener(new MenuDrawerListener(this));

        // Set up the drawer's list view with items and click listener
        menuList.setOnItemClickListener(menuItemClickListener);
    }

    /**
     * Reload cities and update the tabs if the city list changed.
     */
    private void reloadCities() {
        // compareCityLists result: 0 means unchanged, 1 means appended, 2 means a different city
        // at some shared index, 3 means truncated.
        List newCities = getCityList();
        int listStateKind = this.compareCityLists(cities, newCities);
        this.currentTabIndex = PrefsUtil.getInt(this, "tab_index", 0);//恢复最后的Viewpage
        // Even an unchanged list is re-applied on the first pass, before the guide is marked
        // shown, so the tabs get populated once.
        if (listStateKind != 0 || !guideShown) {
            cities = newCities;
            if (!cities.isEmpty()) {
                updateTabs(listStateKind);
            }

            // guideShown becomes true only when the guide dialog exists; the dialog is then
            // dismissed through a runnable posted with a 2 s delay.
            if (!guideShown && guideDialog != null) {
                guideShown = true;
                // Will dismiss
                handler.postDelayed(new DismissUpdateRunnable(this), 2000);
            }
        } else {
            // Only the restored tab is re-selected; the adapter is left as is.
            this.selectCurrentTab();
        }
    }

    private void updateTabs(int addOrDelete) {
        cityAdapter.setCities(cities);

        // Kinds 2 and 3 detach every page and reset the adapter, while an append (1) or unchanged
        // list (0) only notifies the adapter.
        if (addOrDelete == 2 || addOrDelete == 3) {
            // Add or delete some cities, remove all views and recreate
            viewPager.removeAllViews();
            viewPager.setAdapter(cityAdapter);
        } else {
            cityAdapter.notifyDataSetChanged();
        }
        sideMenuAdapter.loadCities(cities);

        // Refresh page indicator
        pageIndicator.notifyDataSetChanged();
        // Dots appear only when there is more than one city to page through.
        if (cities.size() > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
        } else {
            pageIndicator.setVisibility(View.GONE);
        }

        currentTabIndex = Math.min(this.currentTabIndex, this.cityAdapter.getCount() - 1);//当currentTabIndex为8而viewpage只有2个时，会闪退
        viewPager.setCurrentItem(currentTabIndex, true);//选中最后一个Viewpage
        City city = (City) cities.get(currentTabIndex);//set city
        if (city != null) {
            currentCityId = city.getPostId();
            currentCityName = city.getName();
            cityTextView.setText(city.getName());
            if (city.isLocation()) {
                locationIcon.setVisibility(View.VISIBLE);
            } else {
                locationIcon.setVisibility(View.GONE);
            }
        }
    }

    private void selectCurrentTab() {
        // Skipped when the adapter is empty, so no list lookup happens without pages.
        if (this.currentTabIndex >= 0 && this.cityAdapter.getCount() != 0) {
            currentTabIndex = Math.min(this.currentTabIndex, this.cityAdapter.getCount() - 1);//当currentTabIndex为8而viewpage只有2个时，会闪退
            this.viewPager.setCurrentItem(currentTabIndex, true);
            City currentCity = (City) this.cities.get(currentTabIndex);
            if (currentCity != null) {
                this.cityTextView.setText(currentCity.getName());
                this.currentCityId = currentCity.getPostId();
                this.currentCityName = currentCity.getName();
                if (currentCity.isLocation()) {
                    locationIcon.setVisibility(View.VISIBLE);
                } else {
                    locationIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Compare the 2 city lists
     *
     * @param cities1	the first city list
     * @param cities2	the second city list
     * @return 0 if same, 1 if cities were added, 2 if the cities changed, 3 if cities were removed
     */
    private int compareCityLists(List cities1, List cities2) {
        int result = 0;
        // Matching post ids are compared index by index up to the shorter length, and the first
        // mismatch returns 2 right away. Otherwise the sizes decide: [A,B] then [A,B,C] gives 1,
        // [A,B,C] then [A,B] gives 3, and [A,B] then [A,C] gives 2. A null old list with a
        // non-null new list also counts as 2.
        if (cities1 != null) {
            int size1 = cities1.size();
            int size2 = cities2.size();
            for (int index = 0; index < size1 && index < size2; index++) {
                City city1 = (City) cities1.get(index);
                City city2 = (City) cities2.get(index);
                if (!TextUtils.equals(city1.getPostId(), city2.getPostId())) {
                    return 2;
                }
            }

            if (size1 < size2) {
                result = 1;
            } else if (size1 > size2) {
                result = 3;
            }
        } else if (cities2 == null) {
            result = 0;
        } else {
            result = 2;
        }

        return result;
    }

    @TargetApi(11)
    void setBlurAlpha(float progress) {
        // Set blur alpha
        if (progress <= 0.0f) {
            // Zero or negative progress hides the overlay and releases its image.
            blurOverlayView.setImageDrawable(null);
            blurOverlayView.setVisibility(View.GONE);
        } else {
            if (blurOverlayView.getVisibility() != View.VISIBLE) {
                showBlurOverlay();
            }

            // Opacity scales linearly up to 0.38; for example, progress 0.5 gives an alpha of
            // 0.19.
            float alpha = (float) (0.38 * progress);
            blurOverlayView.setAlpha(alpha);
        }
    }

    @SuppressWarnings("deprecation")
    void handleMenuAction(int menuId, final ConditionCodes item) {
        boolean openAnimated = false;

        // The listed codes open fixed screens; any other code is read as a page number in its low
        // byte.
        switch (item.code) {
            case 496:
                // Manage cities
                Intent cityManagerIntent = new Intent(context, ManagerCityActivity.class);
                startActivity(cityManagerIntent);
                break;

            case 497:
                Intent cityIntent = new Intent(context, CityActivity.class);
                startActivity(cityIntent);
                break;

            case 513:
                // Open skin list
                Intent skinIntent = new Intent(context, SkinListMain.class);
                startActivity(skinIntent);
                break;

            case 514:
                // Open weather background
                Intent backgroundIntent = new Intent(context, WeatherBgMain.class);
                startActivity(backgroundIntent);
                break;

            case 516:
                // Open sidebar layout
                Intent layoutIntent = new Intent(context, LayoutActivity.class);
                startActivity(layoutIntent);
                break;

            case 32769:
                // Open the market page
                UpdateHelper.openUrl(context, "market://details?id=com.example.app", "");
                break;

            default:
                // Action for weather tab
                int tabIndex = (item.code & 0xff) - 1;
                if (tabIndex >= 0) {
                    int selectedIndex = Math.min(tabIndex, cityAdapter.getCount() - 1);
                    if (selectedIndex >= 0) {
                        if (viewPager.getCurrentItem() != selectedIndex) {
                            viewPager.setCurrentItem(selectedIndex);
                            openAnimated = true;
                        } else {
                            openAnimated = false;
                        }
                    }
                } else {
                    // Default action
                    openAnimated = false;
                }
                break;
        }

        // The drawer is toggled once after every action, animated only when a different page was
        // selected.
        menuDrawer.toggleMenu(openAnimated);
    }

    private void loadBackgroundForCity(int color) {
        // The previous image stays behind while the new one fades in over 1200 ms.
        lastWeatherBackground.setImageDrawable(weatherBackground.getDrawable());
        // Fade in transition.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(WeatherUIMain.this, R.anim.list_alpha_in);
        fadeInAnimation.setDuration(1200);
        weatherBackground.setAnimation(fadeInAnimation);

        // Only the newest load is kept in backgroundTask; a still-running earlier load is
        // cancelled before the replacement starts.
        if (backgroundTask != null) {
            if (backgroundTask.getStatus() == AsyncTask.Status.RUNNING) {
                backgroundTask.cancel(true);
            }
        }

        backgroundTask = new BackgroundLoadTask(this);
        backgroundTask.execute(color);
    }

    private void showBlurOverlay() {
        // Cleared and made visible before the image loads; a failure to load the resource is only
        // printed.
        blurOverlayView.setImageDrawable(null);
        blurOverlayView.setVisibility(View.VISIBLE);
        try {
            blurOverlayView.setImageResource(R.drawable.blur_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reload the weather data
     */
    protected void loadWeatherData() {
        // As with backgrounds, a running earlier task is cancelled so only one AppIconLoadTask is
        // tracked, and it runs on the app's shared thread pool.
        if (appIconTask != null) {
            if (appIconTask.getStatus() == AsyncTask.Status.RUNNING) {
                // Cancel the old one
                appIconTask.cancel(true);
            }
        }
        appIconTask = new AppIconLoadTask(this);
        appIconTask.executeOnExecutor(App.THREAD_POOL);
    }

    protected void openAppIconLink() {
        // The icon is hidden and its files are deleted even if opening the link fails, since the
        // exception is ignored.
        appIconView.setVisibility(View.GONE);

        // 启动浏览器跳转页面
        try {
            // The link is the uri that showAppIcon stored in the view's tag.
            String url = String.valueOf(appIconView.getTag());
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(i);
        } catch (Exception ignore) {
        }
        AppIcon.deleteFiles(this);
    }

    protected void showAppIcon(AppIcon iconObj) {
        int animationId = R.anim.app_icon_0;
        if (iconObj != null) {
            // anim values 1 to 4 map to app_icon_0 to app_icon_3; any other value keeps
            // app_icon_0. A null icon object leaves the view unchanged.
            switch (iconObj.anim) {
                case 1:
                    animationId = R.anim.app_icon_0;
                    break;

                case 2:
                    animationId = R.anim.app_icon_1;
                    break;

                case 3:
                    animationId = R.anim.app_icon_2;
                    break;

                case 4:
                    animationId = R.anim.app_icon_3;
                    break;
            }
            appIconView.setTag(iconObj.uri);
            appIconView.setVisibility(View.VISIBLE);
            appIconView.startAnimation(AnimationUtils.loadAnimation(this, animationId));
            // Falls back to a bundled image when the pushed icon has no bitmap.
            if (iconObj.icon != null) {
                appIconView.setImageBitmap(iconObj.icon);
            } else {
                appIconView.setImageResource(R.drawable.default_card_apps);
            }
        }
    }

    public void showPopupWindow(View view) {
        List<ValueHolder> valueHolderList = new ArrayList<ValueHolder>();

        // The popup and its three items (skin, background, sidebar layout) are built on the first
        // call only and reused afterwards; on later calls the fresh list stays empty.
        if (this.popupWindow == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View inflate = layoutInflater.inflate(R.layout.popup_beauty_list, null);

            this.lvPopupList = (ListView) inflate.findViewById(R.id.popup_beauty_lv);

            valueHolderList.add(new ValueHolder(this, R.drawable.popup_widget, getResources().getString(R.string.skin)));
            valueHolderList.add(new ValueHolder(this, R.drawable.popup_background, getResources().getString(R.string.wea_bg)));
            valueHolderList.add(new ValueHolder(this, R.drawable.popup_layout,  getResources().getString(R.string.sidebar_layout)));

            BeautyPopupAdapter mBeautyPopupAdapter = new BeautyPopupAdapter(this, valueHolderList);

            lvPopupList.setAdapter(mBeautyPopupAdapter);

            popupWindow = new PopupWindow(inflate, DensityUtils.dpToPx(context, 137), -2);
        }

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // Positions the popup relative to the anchor's distance from the right edge. For example,
        // on a 1080 px screen with the anchor at x=900, offset is 180; with a 411 px popup, x =
        // 411 - 90 = 321. If 5dp is 15 px, the popup is shifted 306 px left and 8dp up.
        float offset = DeviceInfo.getScreenWidth(context) - view.getX();
        int x = (int) (popupWindow.getWidth() - offset / 2.0f);
        popupWindow.showAsDropDown(view, -(x - DensityUtils.dpToPx(context, 5)), DensityUtils.dpToPx(context, -8));

        // The item listener is reattached on every show and receives this activity.
        lvPopupList.setOnItemClickListener(new WeatherMenuClickListener(this));
    }
}
