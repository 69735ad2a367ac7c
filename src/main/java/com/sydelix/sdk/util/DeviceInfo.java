package com.sydelix.sdk.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    public static boolean initialized = false;
    public static Context appContext;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenDensity;
    
	public static String locale = "";
	public static String systemVersion;
	public static String deviceModel;// 设备型号
	public static String channel;//渠道号
	public static String simCountry;
	public static String versionCode;
	public static String packageName;
	public static ApplicationInfo applicationInfo;
	public static String deviceId;
	public static TelephonyManager telephonyManager;
	public static String deviceUid = "";
	public static String deviceHash = "";
	public static String sdkTag;
	public static long simInitTime = 0L;
	/** 初始化
	 * @param context applicationcontext
	 */
	public static void init(Context context){
		appContext = context;
		DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenDensity = dm.densityDpi;
        Log.d("tester", "mScreenWidth=" + screenWidth);
        Log.d("tester", "mScreenHeight=" + screenHeight);
		systemVersion = getSystemVersion();
		deviceModel = getDeviceModel();
		locale = getLocale();
		simCountry = getSimCountry(appContext);
		
		
		try {
			applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
			channel = getChannel(context);
			Log.i("KK", "渠道号="+channel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
		simInitTime = PrefsUtil.getLong(context, "ac.sim", 0L);
		deviceId = ((TelephonyManager) appContext.getSystemService(appContext.TELEPHONY_SERVICE)).getDeviceId();
		deviceUid = MacAddressUtil.getMacAddress(appContext);
		deviceHash = DigestHelper.getInstance().md5(deviceId + deviceUid);
		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = String.valueOf(pinfo.versionCode);
			packageName =pinfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		initialized = true;
	}
	public static  int getScreenWidth() {
		return initialized ? screenWidth : -1;
	}
	
	public static String findProcessName(Context context, int processId) {
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processList = mActivityManager
				.getRunningAppProcesses();
		if (processList != null) {
			for (RunningAppProcessInfo info : processList) {
				if (info.pid == processId) {
					return info.processName;
				}
			}
		}
		return null;
	}
	
	/**
	 * 获取系统版本
	 * @return 系统版本
	 */
	public static String getSystemVersion(){
		return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * 获取手机型号
	 * @return 手机型号
	 */
	public static String getDeviceModel(){
		return android.os.Build.MODEL;
	}
	
	/**
	 * 获取手机渠道
	 * @param context Context
	 * @return 手机渠道
	 */
	public static String getChannel(Context context){
		try {
			applicationInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA
			);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return applicationInfo.metaData.getString("UMENG_CHANNEL");
	}
	
	/**
     * 获取SIM卡国别
     */
    public static String getSimCountry(Context context) {
        String simCountry = "";
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getSimState() ==  TelephonyManager.SIM_STATE_READY) {
            simCountry = telephonyManager.getNetworkCountryIso();
        }
        if (simCountry == null || "".equals(simCountry)) {
            simCountry = " ";
        }
        DeviceInfo.simCountry = simCountry;
        return simCountry;
    }
    
    /**
     * 获取SIM卡国别，出错时不抛出异常
     */
    public static String getSimCountrySafe(Context context) {
        String simCountry = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getSimState() ==  TelephonyManager.SIM_STATE_READY) {
                simCountry = tm.getNetworkCountryIso();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (simCountry == null || "".equals(simCountry)) {
            simCountry = " ";
        }
        return simCountry;
    }
    
    public static int getVersionCode(Context context){
		int version = 0;
		PackageManager pm = context.getPackageManager();
		try {
			version = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
    	return version;
    }
    
    public static String loadVersionCode(Context context){
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = String.valueOf(pinfo.versionCode);
			packageName =pinfo.packageName;
		} catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
    	
    	return versionCode;
    }
    public static String getLocale(){
		locale = Locale.getDefault().toString();
		return locale ==null?"en-US" :locale;
	}
    
    
    public static String getVersionName(Context context){
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch(Exception e){
            e.printStackTrace();
        }
        return versionName;
    }
    
    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = 
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean result = true;
        switch (telephonyManager.getSimState()) {
            case android.telephony.TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case android.telephony.TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
            case android.telephony.TelephonyManager.SIM_STATE_NETWORK_LOCKED:
            case android.telephony.TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case android.telephony.TelephonyManager.SIM_STATE_PUK_REQUIRED:
            case android.telephony.TelephonyManager.SIM_STATE_READY:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
