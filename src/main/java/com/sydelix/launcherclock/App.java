/*
 * Initializes the app's SDKs once per process, then does setup chosen by the process name. The
 * main process refreshes the shuffle cache, the ':widget' process makes sure a clock theme exists
 * on disk, and the ':themelist' process sets up the image loader. The class also holds shared
 * constants, including the thread pool that AnalogClockService runs weather fetches on and the
 * pref key that CheckRunnable writes. The default theme asset is extracted to the same theme/clock
 * directory that the clock service reads and ClearDataActivity wipes.
 */
package com.sydelix.launcherclock;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sydelix.plugin.ShuffleCache;
import com.sydelix.sdk.SdkManager;
import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.Strings;
import com.igexin.sdk.PushManager;
import com.kk.drawer.resource.ResourceLoader;
import com.testin.agent.TestinAgent;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint("SdCardPath")
public class App extends Application {
    /**
     * The queue is unbounded, so the pool holds at most 16 threads: extra tasks wait in the queue,
     * and threads beyond the core 16 are only created when the queue refuses a task.
     */
    public static final Executor THREAD_POOL = new ThreadPoolExecutor(16, 64, 120, TimeUnit.SECONDS,
                                                                      new LinkedBlockingQueue<Runnable>());
    /**
     * Resolves to "com.sydelix.launcherclock.App.pref".
     */
    public static final String PREF_NAME = App.class.getName() + ".pref";
    public static final String APP_KEY = Strings.get("");
    public static final String APP_SECRET = Strings.get("");
    public final static String DEFAULT_THEME_FILE = "default_clock.theme";
    public final static String PREF_GROUP = "3";
    public final static String APP_TOKEN = APP_KEY + Strings.get("");
    public final static String LOCATION_KEY = Strings.get("");
    public static final String CONFIG_KEY = Strings.get("");

    private void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, "", "production");
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initAdjust();
        // PushMessageHandler is registered here as the callback for pushed updates and messages.
        SdkManager.init(this, PREF_GROUP, APP_KEY, APP_SECRET, "ifbweather", new PushMessageHandler());
        TestinAgent.init(this, "");
        PushManager.getInstance().initialize(getApplicationContext());
        // Application.onCreate runs once in each of the app's processes, so the process name
        // decides which single branch applies here.
        String processName = DeviceInfo.findProcessName(this, android.os.Process.myPid());
        if (TextUtils.equals(processName, getPackageName())) {
            new ShuffleCache(getApplicationContext()).refresh();
        } else if (processName.endsWith(":widget")) {
            // The default theme is extracted only when no theme exists, so an already installed
            // theme survives a restart of the widget process.
            if (!new File("/data/data/com.sydelix.launcherclock/theme/clock").exists()) {
                resetDefaultTheme(this);
            }
        } else if (processName.endsWith(":themelist")) {
            initImageLoader(getApplicationContext());
        }
    }

    /**
     * Also called by both widget providers when the last clock widget is removed.
     */
    public static void resetDefaultTheme(Context context) {
        ResourceLoader.extractAsset(context, DEFAULT_THEME_FILE, "/data/data/com.sydelix.launcherclock/theme/clock");
    }

    public void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache; LIFO order loads the most
        // recently requested image first.
        builder.diskCacheSize(52428800);
        builder.threadPoolSize(5);
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());
    }
}
