/*
 * Settings screen with two lists, one for units and one for other options, each backed by a
 * SettingAdapter over SettingItems built in initSettingItems. Every item starts from the value
 * stored in preferences under its key, so the lists show the saved choices. showOptionDialog wraps
 * one item in an OptionPopupAdapter inside a ListDialog, and it keeps that dialog in a field so
 * OptionClickListener can dismiss it after a pick.
 */
package com.sydelix.weather.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelix.dialog.ListDialog;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.DeviceInfo;
import com.sydelix.weather.BaseActivity;
import com.sydelix.weather.data.WeatherProviderFactory;

import java.util.ArrayList;
import java.util.List;

public class SettingUpActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private ImageView backButton;
    private ListView unitListView;
    private ListView otherListView;
    private SettingAdapter unitAdapter;
    private SettingAdapter otherAdapter;
    private List unitItems;
    private List otherItems;
    private Point screenSize;
    /**
     * Package-visible because OptionPopupAdapter inflates its rows with it.
     */
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

        // Set before the lists are built, so it is ready whenever an option dialog inflates rows.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Both lists must exist before initSettingItems fills them and initViews hands them to the
        // adapters.
        unitItems = new ArrayList<SettingItem>();
        otherItems = new ArrayList<SettingItem>();
        initSettingItems();
        initViews();

        screenSize = DeviceInfo.getScreenSize(this);
    }

    private void initSettingItems() {
        // The temperature unit has Boolean values but is not switchable, so it appears as an
        // option row: true pairs with unit_temp_c and false with unit_temp_f.
        SettingItem tempUnit = new SettingItem(context, 257, R.string.unit_temp, "setup.unit.temp", PrefsUtil.getBoolean(context, "setup.unit.temp", true));
        tempUnit.addValues(true, false);
        tempUnit.switchable = false;
        tempUnit.addValueTexts(R.string.unit_temp_c, R.string.unit_temp_f);
        unitItems.add(tempUnit);

        SettingItem pressureUnit = new SettingItem(this, 258, R.string.air_pressure, "setup.unit.press",
                PrefsUtil.getInt(context, "setup.unit.press", 1));
        pressureUnit.addValues(0, 1);
        pressureUnit.addValueTexts(R.string.unit_press_m, R.string.unit_press_h);
        unitItems.add(pressureUnit);

        SettingItem timeUnit = new SettingItem(this, 264, R.string.unit_format, "setup.unit.format",
                PrefsUtil.getInt(context, "setup.unit.format", 0));
        // Values are added as 1 then 0, so 1 pairs with unit_format_12 and 0 with unit_format_24;
        // the default 0 therefore shows the 24-hour text.
        timeUnit.addValues(1, 0);
        timeUnit.addValueTexts(R.string.unit_format_12, R.string.unit_format_24);
        unitItems.add(timeUnit);

        // Four values map to four texts in order, so 4 pairs with the close text; the default is
        // 2.
        SettingItem notiStyleItem = new SettingItem(this, 513, R.string.noti_stlye, "setup.noti.color", PrefsUtil.getInt(context, "setup.noti.color", 2));
        notiStyleItem.addValues(0, 1, 2, 4);
        notiStyleItem.addValueTexts(R.string.noti_auto, R.string.noti_white, R.string.noti_black, R.string.close);
        otherItems.add(notiStyleItem);

        SettingItem autoLocation = new SettingItem(this, 516, R.string.auto_positon, 
                "setup.auto.position", PrefsUtil.getBoolean(context, "setup.auto.position", true));
        autoLocation.addValues(true, false);
        autoLocation.switchable = true;
        autoLocation.addValueTexts(R.string.open, R.string.close);
        otherItems.add(autoLocation);

        // Auto refresh is stored under setup.wifi.switch, not under a key that matches its name.
        SettingItem autoRefresh = new SettingItem(this, 514, R.string.auto_reflash, "setup.wifi.switch", PrefsUtil.getBoolean(context, "setup.wifi.switch", true));
        autoRefresh.addValues(true, false);
        autoRefresh.switchable = true;
        autoRefresh.addValueTexts(R.string.open, R.string.close);
        otherItems.add(autoRefresh);
        
        // Id 520 makes OptionClickListener send the source-changed broadcasts; values 2 and 3 pair
        // with the two provider texts, and the default is 3.
        SettingItem weatherSource = new SettingItem(this, 520, R.string.weather_source, WeatherProviderFactory.TAG, PrefsUtil.getInt(context, WeatherProviderFactory.TAG, 3));
        weatherSource.addValues(2, 3);
        weatherSource.switchable = false;
        weatherSource.addValueTexts(R.string.source_forecastio, R.string.source_openweahter);
        otherItems.add(weatherSource);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.bar_back_iv);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.bar_title_tv);
        titleText.setText(getString(R.string.sidebar_set));

        unitListView = (ListView) findViewById(R.id.setup_unit_lv);
        unitAdapter = new SettingAdapter(this, this, unitItems);
        unitListView.setAdapter(unitAdapter);
        otherListView = (ListView) findViewById(R.id.setup_other_lv);
        otherAdapter = new SettingAdapter(this, this, otherItems);
        otherListView.setAdapter(otherAdapter);
    }

    /**
     * Sends two broadcasts with no extras; OptionClickListener calls this after a change to any
     * setting other than the weather source.
     */
    final void sendSettingsChanged() {
        Intent notification = new Intent("com.sydelix.clock.updatenofiti");
        sendBroadcast(notification);

        Intent intent = new Intent("com.sydelix.temp.changed");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and then still hands the key event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    ListDialog dialog;

    /**
     * Builds a new OptionPopupAdapter for item on every call and replaces the dialog field with
     * the new ListDialog before showing it.
     */
    public void showOptionDialog(View view, BaseAdapter adapter, SettingItem item) {
        OptionPopupAdapter popupAdapter = new OptionPopupAdapter(this, adapter, item);
        dialog = new ListDialog(context, item.title, popupAdapter);
        dialog.show();
    }
}
