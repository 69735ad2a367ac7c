/*
 * Copies a weather background on a worker thread and then applies it from the detail screen.
 * onPreExecute shows the copying label. doInBackground passes the first argument to
 * WeatherBackgrounds.copyBackground. onPostExecute runs back on the UI thread: it stores the
 * chosen item's name in preferences, shows the in-use label, sends three broadcasts and finishes
 * the detail screen.
 */
package com.sydelix.online;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.WeatherBackgrounds;

public class WeatherBgApplyTask extends AsyncTask {

    final WeatherBgDetailUI detailUi;

    Context context;
	
	public WeatherBgApplyTask(WeatherBgDetailUI detailUi, Context context) {
		super();
		this.detailUi = detailUi;
        this.context = context;
	}

    @Override
    protected void onPreExecute() {     
        super.onPreExecute();       
        detailUi.downloadButton.setText(R.string.copying);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.installTheme((String[])params);
    }   

    @Override
    protected void onPostExecute(Object result) {
        this.onThemeApplied((String)result);
    }  


    protected String installTheme(String... params) {
        WeatherBackgrounds.copyBackground(context, params[0]);
        // The result carries no data, and onThemeApplied ignores its argument.
        return null;
    }

    protected void onThemeApplied(String dummy) {
        PrefsUtil.putBoolean(context, "isWeabg", false);
        PrefsUtil.putString(context, "detailTomButDownAlyfoWeaBg", detailUi.item.getName());
        detailUi.downloadButton.setText(R.string.using);
        detailUi.sendBroadcast(new Intent("com.sydelix.weatherbg.close"));
        detailUi.sendBroadcast(new Intent("com.sydelix.closelayout"));
        detailUi.sendBroadcast(new Intent("com.sydelix.updatebgfothemezip"));
        detailUi.finish();
    }
}
