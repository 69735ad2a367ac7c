package com.sydelix.online;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.online.adapter.BaseItemAdapter;
import com.sydelix.online.adapter.SkinListAdapter;
import com.sydelix.online.base.ListActivity;
import com.sydelix.online.base.LocalPublishProductItem;
import com.sydelix.online.product.ProductItemParser;
import com.sydelix.sdk.util.UrlUtil;
import com.sydelix.util.StoragePaths;

import java.io.File;
import java.util.List;

/** The store of weather backgrounds: the server's list, or the downloaded ones only. */
public class WeatherBgMain extends ListActivity {
    static final int LIST_TYPE = 1;
    private final WeatherBgReceiver receiver = new WeatherBgReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("com.sydelix.weatherbg.update");
        filter.addAction("com.sydelix.weatherbg.close");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Background files are named after their theme only. */
    String getFilePrefix() {
        return "";
    }

    @Override
    protected String getThemeDir() {
        return StoragePaths.weatherBackgroundDir;
    }

    @Override
    protected int getListType() {
        return LIST_TYPE;
    }

    /** The store's address is hidden like the app's other server addresses. */
    @Override
    protected String getListUrl() {
        return App.APP_KEY + UrlUtil.path("");
    }

    @Override
    protected void openItem(LocalPublishProductItem item) {
        Intent intent = new Intent(this, WeatherBgDetailUI.class);
        intent.putExtra(LocalPublishProductItem.class.getSimpleName(), item);
        startActivity(intent);
    }

    @Override
    protected String toAbsoluteUrl(String url) {
        return App.APP_KEY + url;
    }

    @Override
    protected List parseItems(byte[] data) {
        return ProductItemParser.parseProductItems(data, getListType());
    }

    @Override
    protected String getThemeFilePath(String themeTag) {
        return themeTag;
    }

    @Override
    protected void onRetry() {
        titleView.setText(R.string.wea_bg);
    }

    @Override
    protected void onLocalLoadStart() {
        titleView.setText(R.string.downloaded);
    }

    @Override
    protected void onNetworkLoadStart() {
        titleView.setText(R.string.wea_bg);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new SkinListAdapter(this);
    }

    @Override
    protected String getCachePath() {
        return StoragePaths.cacheDir + "weatherbg.pb";
    }

    @Override
    protected void prepareLoad() {
        new File(getThemeDir()).mkdirs();
    }
}
