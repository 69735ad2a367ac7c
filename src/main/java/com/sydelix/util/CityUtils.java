package com.sydelix.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.sydelix.city.City;
import com.sydelix.weather.CityProvider;
import com.kk.drawer.resource.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CityUtils {

	/**
	 * read the cities in database . however, the data is not complete(there
	 * isn't on weather data .phone code、name py etc.
	 */
	public static List<City> readCities(Cursor cursor) {
		// Never returns null. The cursor is always closed.
		List<City> cities = new ArrayList<City>();
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			// Reads from the cursor's current position, so rows before it are skipped.
			while (cursor.moveToNext()) {
				City city = readCity(cursor);
				// Duplicates are dropped using City.equals, which is quadratic in the row count.
				if (city != null && (!cities.contains(city))) {
					cities.add(city);
				}
			}
			cursor.close();
		}

		return cities;
	}

	/**
	 * check that the cursor is not null and has rows
	 */
	public static boolean hasRows(Cursor cursor) {
		if (cursor == null || cursor.getCount() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * read the city data from database according to its name
	 */
	public static void loadCityCoords(Context context, City city) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CityProvider.CITY_URI, null,
					"name=?", new String[] { city.getName() },
					null);
			// Only the first matching row is used. With no match the city is left unchanged. Any
			// failure, including a null cursor, is printed and swallowed.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				String postId = cursor.getString(cursor.getColumnIndex("postID"));
				double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
				double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
				city.setPostId(postId);
				city.setLatitude(latitude);
				city.setLongitude(longitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * read city data from cursor. note that, just 7 fields will be read(name,
	 * postID, refreshTime, isLocation, latitude, longitude, urlKey)
	 */
	public static City readCity(Cursor cursor) {
		City city = null;
		// A cursor past the last row yields null.
		if (cursor.getPosition() < cursor.getCount()) {
			// These four columns are read outside the try, so a failure here reaches the caller.
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String postId = cursor.getString(cursor.getColumnIndex("postID"));
			long refreshTime = cursor.getLong(cursor.getColumnIndex("refreshTime"));
			int isLocation = cursor.getInt(cursor.getColumnIndex("isLocation"));

			city = new City(name, postId, refreshTime, isLocation);
			/** add latitude , longitude and urlkey */
			try {
				// Parsed from text, so an empty or non-numeric value gives 0.0. A failure in this
				// block leaves latitude, longitude and urlKey unset.
				double latitude = ConvertUtils.parseDouble(cursor.getString(cursor.getColumnIndex("latitude")));
				double longitude = ConvertUtils.parseDouble(cursor.getString(cursor.getColumnIndex("longitude")));
				String urlKey = cursor.getString(cursor.getColumnIndex("urlkey"));
				city.setLatitude(latitude);
				city.setLongitude(longitude);
				city.setUrlKey(urlKey);
			} catch (Exception e) {

			}
		}
		return city;
	}

	/**
	 * update the urlkey of the city, matched by postID
	 */
	public static void updateUrlKey(Context context, City city) {
		ContentValues cv = new ContentValues();
		cv.put("urlkey", city.getUrlKey());
		// Writes to TMP_CITY_URI and updates every row sharing the postID.
		context.getContentResolver().update(CityProvider.TMP_CITY_URI,
				cv,
				"postID=?", new String[] { city.getPostId() });
	}


	/**
	 * read city basic information form cursor. only name and postId will be set.
	 */
	public static List<City> readCityBasic(Cursor cursor) {
		List<City> cities = new ArrayList<City>();
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			// Unlike readCities, duplicates are kept.
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String postId = cursor.getString(cursor.getColumnIndex("postID"));
				City city = new City(name, postId);
				cities.add(city);
			}
			cursor.close();
		}

		return cities;
	}


	/**
	 * read the cities data in database 
	 */
	public static List<City> readFullCities(Cursor cursor) {
		List<City> cities = new ArrayList<City>();
		if (cursor == null || cursor.getCount() == 0) {

		} else {
			while (cursor.moveToNext()) {
				String province = cursor.getString(cursor.getColumnIndex("province"));
				String parentCity = cursor.getString(cursor.getColumnIndex("city"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
				String nameFirstWordPy = cursor.getString(cursor.getColumnIndex("py"));
				String phoneCode = cursor.getString(cursor.getColumnIndex("phoneCode"));
				String areaCode = cursor.getString(cursor.getColumnIndex("areaCode"));
				String postId = cursor.getString(cursor.getColumnIndex("postID"));
				City city = new City(province, parentCity, name, pinyin, nameFirstWordPy, phoneCode, areaCode, postId);
				cities.add(city);
			}
			cursor.close();
		}

		return cities;
	}


	/**
	 * copy the city.db from assets directory to {@link android.content.Context#getDatabasePath}
	 */
	public static boolean ensureCityDb(Context context) {
		File cityDbFile = context.getDatabasePath("city.db");
		boolean success = false;
		if (cityDbFile.exists()) {
			/** below this size the database is considered broken */
			int smallestOkCityDbSize = 184320;
			if (cityDbFile.length() > smallestOkCityDbSize) {
				success = true;
			} else {
				success = false;
				Log.i("KK", "db is bad.");
			}
		}
		// Copies when the file is missing or fails the size check. The result is the copy's
		// success.
		if (!success) {
			Log.i("KK", "db is copying.");
			success = FileUtils.copyAsset(context, "city.db", cityDbFile.getAbsolutePath());
		}
		return success;
	}

	/**
	 * get the height of screen
	 */
	public static int screenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * get the width of screen
	 */
	public static int screenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}


    public static ResolveInfo resolveActivity(Context context, Intent action) {
        ResolveInfo resolved = context.getPackageManager().resolveActivity(action, 0);

        // Package "android" means the system chooser answered, with no default set. In that case
        // the first MATCH_DEFAULT_ONLY candidate is used instead. The result may still be null.
        if (resolved != null && resolved.activityInfo != null &&
                TextUtils.equals(resolved.activityInfo.packageName, "android")) {
            List<ResolveInfo> candidates = context.getPackageManager()
                    .queryIntentActivities(action,
                            PackageManager.MATCH_DEFAULT_ONLY);

            if (candidates != null && candidates.size() > 0) {
                resolved = candidates.get(0);
            }
        }
        return resolved;
    }

	/**
	 * launch the home screen
	 */
	public static void goHome(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory(Intent.CATEGORY_HOME);
        // Assumes a home activity resolves; a null result throws on the next line.
        ResolveInfo resolveInfo = resolveActivity(context, intent);
		String packageName = resolveInfo.activityInfo.packageName;
		String className = resolveInfo.activityInfo.name;
		intent.setComponent(new ComponentName(packageName, className));
		context.startActivity(intent);
	}

	/**
	 * set the color of status bar <br>
	 * note : 1.only available for KITKAT or above . <br>
	 *        2.translucent status bar need to be allowed
	 * @param activity the activity which shows the status bar
	 * @param statusBar the view to simulate the status bar (statusBar.setbackgroundDrawable or setBackgroundColor works)
	 */
	public static void applyStatusBarTint(Context activity, View statusBar, String color) {
		// From KITKAT on the context must be an Activity and statusBar must already have layout
		// params.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			((Activity) activity).getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = statusBarHeight(activity);
			/** set the height of status bar */
			statusBar.getLayoutParams().height = statusBarHeight;
			/** set the colors of statusbar */
			statusBar.setBackgroundColor(Color.parseColor(color));
		} else {
			// Below KITKAT the placeholder view is hidden rather than tinted.
			statusBar.setVisibility(View.GONE);
		}
	}

	/**
	 * get the height of the status bar
	 */
	public static int statusBarHeight(Context activity) {
		int result = 0;
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Gives 0 when the platform has no such dimension.
		if (resourceId > 0) {
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static String shuffleDbPath(Context context) {
		// With getDataDirectory() being "/data", this yields
		// "/data/data/<package>/databases/shuffle.db".
		return    "/data" +  Environment.getDataDirectory().getAbsolutePath() + File.separator + context.getPackageName()
				+ File.separator + "databases" + File.separator + "shuffle.db";
	}
}
