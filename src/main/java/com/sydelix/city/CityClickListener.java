/*
 * Click handler bound to one City: a tap hands that city straight to the picker activity's
 * selectCity.
 */
package com.sydelix.city;

import android.view.View;

class CityClickListener implements View.OnClickListener {
    final City city;

    final CityActivity activity;

    CityClickListener(CityActivity activity, City city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        activity.selectCity(city);
    }
}
