/*
 * Validates a pushed weather key by decrypting it and asking the weather provider for the location
 * key of a fixed place, then records the result under App.LOCATION_KEY.
 */
package com.sydelix.launcherclock.check;

import android.text.TextUtils;

import com.sydelix.launcherclock.App;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.ConvertUtils;
import com.kk.weather.accuweather.AccuWeatherProvider;
import com.kk.weather.crypto.DesCipher;
import com.kk.weather.bean.Place;

public class CheckRunnable implements Runnable{
    final WeatherChecker owner;

    public CheckRunnable (WeatherChecker owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
        Place place = new Place("Shenzhen", 22.550961, 113.945998);

        // An empty key skips the check and leaves the pref untouched.
        if (!TextUtils.isEmpty(owner.apiKey)) {
            try {
                // the pushed key is stored only if a location lookup with it succeeds
                String key = DesCipher.desDecrypt(owner.apiKey, ConvertUtils.toHexString("AccuWeatherProvider".getBytes()));
                AccuWeatherProvider accuApi = new AccuWeatherProvider(owner.context, key, "accurate");
                String locationKey = accuApi.getLocationKey(place);

                if (TextUtils.isEmpty(locationKey)) {
                    PrefsUtil.putString(owner.context, App.LOCATION_KEY, "");
                } else {
                    // The value stored is the pushed string as received, not the decrypted key.
                    PrefsUtil.putString(owner.context, App.LOCATION_KEY, owner.apiKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
}
