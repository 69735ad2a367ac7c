/*
 * Switches the clock theme off the main thread. onPreExecute sets skipRedraw. doInBackground
 * extracts the source named by the first parameter into a fixed theme directory. onPostExecute
 * parses that directory into themeItems, loads them into the shared ViewPanel, clears skipRedraw,
 * and redraws only if the screen is really on.
 */
package com.sydelix.launcherclock.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.view.ViewPanel;
import com.kk.drawer.xml.LayoutParser;

class ThemeLoadTask extends AsyncTask<String, Void, String> {

    final AnalogClockService service;
    ThemeLoadTask(AnalogClockService service) {
        this.service = service;
    }

    @Override
    protected String doInBackground(String... params) {
        return loadTheme(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyTheme(result);
    }

    @Override
    protected void onPreExecute() {

        service.skipRedraw = true;
        super.onPreExecute();
    }

    protected String loadTheme(String... params) {
        if (service.screenOn) {
            // screenOn is forced false while the files are extracted; applyTheme later restores it
            // from PowerManager.
            service.screenOn = false;
        }
        ResourceLoader.extractFile(service.context, params[0], "/data/data/com.sydelix.launcherclock/theme/clock");
        return params[0];
    }

    protected void applyTheme(String result) {
        service.themeItems = LayoutParser.parseLayout("/data/data/com.sydelix.launcherclock/theme/clock");

        // The ViewPanel is created once and then reused for every later theme.
        if (service.viewPanel == null) {
            service.viewPanel = new ViewPanel(service.context);
        }

        service.viewPanel.load(service.themeItems, service.themeLoader, null);

        service.skipRedraw = false;

        // 如果是在屏幕打开时更换时钟，需要重新执行一遍onDraw
        PowerManager pm = (PowerManager) service.context.getSystemService(Context.POWER_SERVICE);
        // screenOn is re-read from the system because it was cleared during loading.
        service.screenOn = pm.isScreenOn();
        if (service.screenOn) {
            service.scheduleRedraw();
        }
    }
}
