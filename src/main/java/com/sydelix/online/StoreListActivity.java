/*
 * Base for the store screens. Each subclass passes its settings once through the constructor, and
 * the overridden ListActivity hooks return them, so the base loads, parses and caches a list
 * without knowing the item kind. onCreate registers the subclass's receiver for <prefix>.update
 * and <prefix>.close, and onDestroy unregisters it, so the receiver lives exactly as long as the
 * screen. Network loads and retries show the store's own title, and local loads show the
 * downloaded title.
 */
package com.sydelix.online;

import android.content.BroadcastReceiver;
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

/**
 * A store screen: the server's list of one kind of item, or the downloaded ones only. Each store
 * gives its list type, folder, cache file, detail screen, title, broadcasts and receiver.
 */
abstract class StoreListActivity extends ListActivity {
    private final int listType;
    private final String themeDir;
    private final String cacheFile;
    private final Class<?> detailScreen;
    private final int title;
    private final String broadcastPrefix;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it stays null until
     * onCreate runs.
     */
    private BroadcastReceiver receiver;

    StoreListActivity(int listType, String themeDir, String cacheFile, Class<?> detailScreen, int title,
                      String broadcastPrefix) {
        this.listType = listType;
        this.themeDir = themeDir;
        this.cacheFile = cacheFile;
        this.detailScreen = detailScreen;
        this.title = title;
        this.broadcastPrefix = broadcastPrefix;
    }

    /** Handles the store's update and close broadcasts. */
    protected abstract BroadcastReceiver createReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = createReceiver();
        // With SkinListMain's prefix com.sydelix.widgetlist, the filter matches
        // com.sydelix.widgetlist.update and com.sydelix.widgetlist.close.
        IntentFilter filter = new IntentFilter(broadcastPrefix + ".update");
        filter.addAction(broadcastPrefix + ".close");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and runs before the superclass tears the screen
        // down.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Item files are named after their theme only. */
    String getFilePrefix() {
        return "";
    }

    @Override
    protected String getThemeDir() {
        return themeDir;
    }

    @Override
    protected int getListType() {
        return listType;
    }

    /** The store's address is hidden like the app's other server addresses. */
    @Override
    protected String getListUrl() {
        return App.APP_KEY + UrlUtil.path("");
    }

    @Override
    protected void openItem(LocalPublishProductItem item) {
        Intent intent = new Intent(this, detailScreen);
        intent.putExtra(LocalPublishProductItem.class.getSimpleName(), item);
        startActivity(intent);
    }

    @Override
    protected String toAbsoluteUrl(String url) {
        // Relative item addresses from the server are prefixed with App.APP_KEY, the same base
        // that getListUrl starts with.
        return App.APP_KEY + url;
    }

    @Override
    protected List parseItems(byte[] data) {
        // Hands the raw list bytes and this store's list type to ProductItemParser.
        return ProductItemParser.parseProductItems(data, getListType());
    }

    @Override
    protected String getThemeFilePath(String themeTag) {
        return themeTag;
    }

    @Override
    protected void onRetry() {
        titleView.setText(title);
    }

    @Override
    protected void onLocalLoadStart() {
        titleView.setText(R.string.downloaded);
    }

    @Override
    protected void onNetworkLoadStart() {
        titleView.setText(title);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Every store shows its items with the skin list adapter, whatever the item kind.
        return new SkinListAdapter(this);
    }

    @Override
    protected String getCachePath() {
        // The shared cache folder plus the store's file name, e.g. skinlist.pb for skins and
        // weatherbg.pb for weather backgrounds.
        return StoragePaths.cacheDir + cacheFile;
    }

    @Override
    protected void prepareLoad() {
        // Creates the item folder before loading so downloads have somewhere to land; mkdirs just
        // returns false when the folder already exists.
        new File(getThemeDir()).mkdirs();
    }
}
