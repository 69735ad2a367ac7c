/*
 * Opens the skin list screen when the attached view is clicked, starting it from the weather
 * activity with an explicit intent.
 */
package com.sydelix.weather;

import android.content.Intent;
import android.view.View;

import com.sydelix.online.SkinListMain;

class OpenSkinListListener implements View.OnClickListener {
    final WeatherUIMain activity;

    OpenSkinListListener(WeatherUIMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SkinListMain.class);
        activity.startActivity(intent);
    }
}
