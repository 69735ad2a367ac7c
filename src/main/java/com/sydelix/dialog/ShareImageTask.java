/*
 * Prepares a weather share in three steps. On the UI thread it shows a spinner and captures the
 * given view as a bitmap. In the background it saves that bitmap to ShareDialog.shareImagePath and
 * fetches the city's weather. Back on the UI thread it either hands the screenshot and share text
 * to the dialog and shows it, or shows a failure toast. The screenshot field carries the bitmap
 * from onPreExecute through the background step to the result, so the capture must come before
 * doInBackground runs.
 */
package com.sydelix.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.sydelix.city.City;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.sdk.util.BitmapSaver;
import com.sydelix.util.ViewCapture;
import com.sydelix.weather.CityWeatherManager;
import com.sydelix.weather.data.WeatherInfoEx;
import com.kk.weather.bean.WeatherInfo;

public class ShareImageTask extends AsyncTask<Void, Void, WeatherInfo> {

    private ProgressDialog progressDialog = null;
    private Bitmap screenshot;

    ShareDialog dialog;
    Context context;
    City city;
    View view;

    public ShareImageTask(ShareDialog dialog, View view, City city) {
        this.dialog = dialog;
        context = dialog.context;
        this.city = city;
        this.view = view;
    }

    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context, R.style.BaseDialog_NoFrame);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.cutting_pic));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        screenshot = ViewCapture.capture(view, view.getWidth(), view.getHeight(),1);
        super.onPreExecute();
    }

    protected WeatherInfo fetchWeather(Void... unused) {
        BitmapSaver.saveBitmap(screenshot, ShareDialog.shareImagePath, 100, false);
        // With no city there is nothing to fetch; the null result sends showResult into its
        // failure branch, although the image has already been saved.
        if (city == null) {
            return null;
        }
        return CityWeatherManager.fetchWeatherInfo(this.context, dialog.getWeatherSource(), city, false);
    }

    protected void showResult(WeatherInfo weatherInfo) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        if(screenshot != null && weatherInfo != null && !weatherInfo.isUnavailable()) {
            dialog.setScreenshot(screenshot);
            // Reads the temperature unit preference, defaulting to Celsius when it was never set.
            boolean useCelsius = PrefsUtil.getBoolean(context, "setup.unit.temp", true);
            WeatherInfoEx weatherInfoEx = new WeatherInfoEx(this.context, weatherInfo, city.getName(), useCelsius);
            dialog.buildShareText(city.getName(), weatherInfoEx);
            dialog.show();
        } else {
            ToastUtil.showShortToastRes(this.context, R.string.share_fail);
        }
    }

    @Override
    protected WeatherInfo doInBackground(Void... unused) {
        return fetchWeather(unused);
    }

    @Override
    protected void onPostExecute(WeatherInfo weatherInfo) {
        showResult(weatherInfo);
    }
}
