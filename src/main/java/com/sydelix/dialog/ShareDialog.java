/*
 * Share sheet that shows a screenshot, a text summary of today's weather and a grid of share
 * targets. initPlatforms fills the target list before the grid adapter receives it. buildShareText
 * stores a one-line summary that shareToPlatform sends as EXTRA_TEXT, together with the image file
 * at shareImagePath. A target with no package and no class opens the system chooser instead.
 * shareWeather checks its arguments, then hands the work to ShareImageTask on the thread pool.
 */
package com.sydelix.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.util.AppConstants;
import com.sydelix.util.DateUtils;
import com.kk.data.provider.WeatherTemplate;
import com.sydelix.util.StoragePaths;
import com.sydelix.util.UnitFormatter;
import com.sydelix.city.City;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.weather.data.WeatherInfoEx;
import com.sydelix.weather.data.WeatherProviderFactory;
import com.kk.weather.WeatherProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * All views are built in the constructor, not in onCreate. So setScreenshot and buildShareText
 * work before show() is called.
 */
public class ShareDialog extends Dialog {

    private ImageView deleteButton;
    private ImageView screenshotImage;
    private TextView weatherInfoText;
    private GridView platformGrid;
    protected Context context;
    private View contentView;
    /**
     * Created on first call to getWeatherSource and cached after that.
     */
    WeatherProvider weatherSource;
    /**
     * Raw List of SharePlatform entries, filled by initPlatforms and passed to the grid adapter.
     */
    List platforms;

    /**
     * One fixed file that every share attaches, whatever bitmap the dialog is showing.
     */
    public static final String shareImagePath = AppConstants.buildPath(
            StoragePaths.varietyClockDir, "share.png");
    /**
     * Null until buildShareText runs; a share before that sends a null EXTRA_TEXT.
     */
    private String shareText = null;
    LayoutInflater layoutInflater;

    public ShareDialog(Context context) {
        // Uses the default dialog style.
        this(context, R.style.MyDialogStyle);
    }

    @SuppressLint("InflateParams")
    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Must run before the grid adapter is created below, since the adapter is handed the
        // platforms list.
        initPlatforms();
        // Inflated with no parent, hence the InflateParams suppression; the layout params come
        // from setContentView on the next line.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_share, null);
        // Full width, with height wrapping the content.
        super.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        deleteButton = (ImageView) contentView.findViewById(R.id.share_del);
        deleteButton.setOnClickListener(new ShareDialogCloseListener(this));

        screenshotImage = (ImageView) contentView
                .findViewById(R.id.share_cutshort_iv);

        weatherInfoText = (TextView) contentView
                .findViewById(R.id.share_weaterinfo_tv);

        platformGrid = (GridView) contentView
                .findViewById(R.id.share_platform_gv);
        platformGrid.setAdapter(new PlatformAdapter(this, platforms));
        // Item clicks go to PlatformItemClickListener, which gets this dialog and the context.
        platformGrid.setOnItemClickListener(new PlatformItemClickListener(this,
                context));
    }

    /**
     * Builds six entries in fixed order: Facebook, Twitter, Instagram, Whatsapp, Line and a final
     * More entry. Each app entry gets its normal icon when the package is installed and the named
     * activity resolves. Otherwise it gets the pressed drawable with the same package and class
     * names.
     */
    public void initPlatforms() {
        platforms = new ArrayList<SharePlatform>();

        // Facebook tries three activities in order and takes the first that resolves. For example,
        // if only ShareLinkActivity resolves, the third branch adds it. When none resolves, the
        // fallback keeps the first class name.
        if (isAppInstalled(context, "com.facebook.katana")
                && isActivityResolvable(context, "com.facebook.katana",
                        "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")) {
            platforms.add(new SharePlatform(this,
                    R.drawable.share_facebook,
                    "Facebook",
                    "com.facebook.katana",
                    "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
        } else if (isAppInstalled(context, "com.facebook.katana")
                && isActivityResolvable(context, "com.facebook.katana",
                        "com.facebook.composer.shareintent.ImplicitShareIntentHandler")) {
            platforms.add(new SharePlatform(this,
                    R.drawable.share_facebook,
                    "Facebook",
                    "com.facebook.katana",
                    "com.facebook.composer.shareintent.ImplicitShareIntentHandler"));
        } else if (isAppInstalled(context, "com.facebook.katana")
                && isActivityResolvable(context, "com.facebook.katana",
                        "com.facebook.katana.ShareLinkActivity")) {
            platforms.add(new SharePlatform(this, R.drawable.share_facebook,
                    "Facebook", "com.facebook.katana",
                    "com.facebook.katana.ShareLinkActivity"));
        } else {
            // Fallback entry: same target as the first branch, but with the pressed drawable.
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_facebook_pressed,
                            "Facebook",
                            "com.facebook.katana",
                            "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
        }

        if (isAppInstalled(context, "com.twitter.android")
                && isActivityResolvable(context, "com.twitter.android",
                        "com.twitter.android.composer.ComposerActivity")) {
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_twitter,
                            "Twitter",
                            "com.twitter.android",
                            "com.twitter.android.composer.ComposerActivity"));
        } else {
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_twitter_pressed,
                            "Twitter",
                            "com.twitter.android",
                            "com.twitter.android.composer.ComposerActivity"));
        }

        if (isAppInstalled(context, "com.pinssible.padgram")
                && isActivityResolvable(context, "com.pinssible.padgram",
                        "com.pinssible.pintu.photogeeker.PhotoGeeker")) {
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_instagram,
                            "Instagram",
                            "com.pinssible.padgram",
                            "com.pinssible.pintu.photogeeker.PhotoGeeker"));
        } else {
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_instagram_pressed,
                            "Instagram",
                            "com.pinssible.padgram",
                            "com.pinssible.pintu.photogeeker.PhotoGeeker"));
        }

        if (isAppInstalled(context, "com.whatsapp")
                && isActivityResolvable(context, "com.whatsapp",
                        "com.whatsapp.ContactPicker")) {
            platforms.add(new SharePlatform(this, R.drawable.share_whatsapp,
                    "Whatsapp", "com.whatsapp", "com.whatsapp.ContactPicker"));
        } else {
            platforms.add(new SharePlatform(this,
                    R.drawable.share_whatsapp_pressed, "Whatsapp",
                    "com.whatsapp", "com.whatsapp.ContactPicker"));
        }

        if (isAppInstalled(context, "jp.naver.line.android")
                && isActivityResolvable(
                        context,
                        "jp.naver.line.android",
                        "jp.naver.line.android.activity.selectchat.SelectChatActivity")) {
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_line,
                            "Line",
                            "jp.naver.line.android",
                            "jp.naver.line.android.activity.selectchat.SelectChatActivity"));
        } else {
            platforms
                    .add(new SharePlatform(this,
                            R.drawable.share_line_pressed,
                            "Line",
                            "jp.naver.line.android",
                            "jp.naver.line.android.activity.selectchat.SelectChatActivity"));
        }

        // Null package and class make shareToPlatform open the system chooser instead of a fixed
        // app.
        platforms.add(new SharePlatform(this, R.drawable.share_more, context
                .getString(R.string.share_more), null, null));
    }

    /**
     * The factory is called once; later calls return the cached provider.
     */
    public WeatherProvider getWeatherSource() {
        if (weatherSource == null)
            weatherSource = WeatherProviderFactory.getProvider(context);
        return weatherSource;
    }

    /**
     * Changes only the preview; the shared image is read from shareImagePath, not from this
     * bitmap.
     */
    public void setScreenshot(Bitmap bitmap) {
        screenshotImage.setImageBitmap(bitmap);
    }

    @SuppressLint("SimpleDateFormat")
    public void buildShareText(String city, WeatherInfoEx info) {
        boolean isChinese = WeatherTemplate.isChineseLocale(context);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd");
        // Today's local date from the device clock, not a time taken from the weather data.
        String date = dateformat.format(System.currentTimeMillis());
        // Offset 0 with the locale flag and the 周 prefix gives the weekday text.
        String weekday = DateUtils.getWeekdayByOffset(isChinese, 0, "周");
        String weather = info.getWeatherName(0);
        String aqi = info.getAqiText();
        int humid = info.getHumidity();
        int tempHigh = info.getTempHigh(0);
        int tempLow = info.getTempLow(0);
        String wind = info.getWind();
        String pressure = UnitFormatter.getInstance().formatPressure(context,
                info.getPressure());
        // The unit suffix follows info.isCelsius: °C when true, °F otherwise.
        String thermometer = "\u00B0F";
        if (info.isCelsius()) {
            thermometer = "\u00B0C";
        }

        // Order: city, date, weekday, then weather, AQI and humidity with resource labels,
        // low~high with unit, wind, labelled pressure, and a final period.
        String weatherInfo = city + "," + date + "," + weekday + ","
                + context.getString(R.string.weather) + ":" + weather + ","
                + context.getString(R.string.AQI) + ":" + aqi + ","
                + context.getString(R.string.humidity) + ":" + humid + "%,"
                + tempLow + "~" + tempHigh + thermometer + "," + wind + ","
                + context.getString(R.string.air_pressure) + ":" + pressure
                + ".";
        shareText = weatherInfo;

        // Same fields as shareText, one per line, with a trailing newline instead of a period.
        String weatherStr = city + "\n" + date + "\n" + weekday + "\n"
                + context.getString(R.string.weather) + ":" + weather + "\n"
                + context.getString(R.string.AQI) + ":" + aqi + "\n"
                + context.getString(R.string.humidity) + ":" + humid + "%\n"
                + tempLow + "~" + tempHigh + thermometer + "\n" + wind + "\n"
                + context.getString(R.string.air_pressure) + ":" + pressure
                + "\n";

        weatherInfoText.setText(weatherStr);
    }

    /**
     * A null or empty package name counts as installed. Otherwise the lookup succeeds or throws
     * NameNotFoundException, which maps to false.
     */
    boolean isAppInstalled(Context context, String uri) {
        boolean installed;
        if (TextUtils.isEmpty(uri))
            return true;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * True only when both names are non-empty and the package manager resolves an explicit intent
     * to that exact component.
     */
    private boolean isActivityResolvable(Context context, String packageName,
                                         String clsName) {
        boolean resolvable = false;
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(clsName))
            return false;
        Intent it = new Intent();
        it.setClassName(packageName, clsName);
        PackageManager pm = context.getPackageManager();
        if (pm.resolveActivity(it, 0) != null) {
            resolvable = true;
        }
        return resolvable;
    }

    void shareToPlatform(String packageName, String clsName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            Uri uri = Uri.fromFile(new File(shareImagePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Only when both names are empty, as in the More entry, does this open a chooser
            // titled from R.string.share.
            if (TextUtils.isEmpty(packageName) && TextUtils.isEmpty(clsName)) {
                context.startActivity(Intent.createChooser(intent,
                        context.getString(R.string.share)));
            } else {
                intent.setComponent(new ComponentName(packageName, clsName));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享截屏图片
     *
     * @param contentView
     */
    public void shareWeather(View contentView, City city) {
        // A null city or view, or a city with an empty post id, shows a failure toast and starts
        // no task.
        if (city == null || contentView == null
                || TextUtils.isEmpty(city.getPostId())) {
            ToastUtil.showShortToastRes(context, R.string.share_fail);
        } else {
            ShareImageTask task = new ShareImageTask(this, contentView, city);
            // The shared thread-pool executor lets this task run alongside other AsyncTasks
            // instead of queuing behind them serially.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
