/*
 * Builds or removes the persistent weather notification for a service. updateNotification returns
 * on a null city, and cancels when "show_noti" is off or the colour setting is 4. Otherwise it
 * picks a layout by colour, fills a RemoteViews with icon, city, issue time, description and
 * temperature range, and starts the service in the foreground under id 123. cancelNotification
 * removes id 123 and leaves the foreground.
 */
package com.sydelix.launcherclock.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.sydelix.city.City;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.DateUtils;
import com.sydelix.util.WeatherIconUtil;
import com.sydelix.weather.BaseService;
import com.sydelix.weather.WeatherUIMain;
import com.sydelix.weather.data.WeatherInfoEx;
import com.kk.weather.bean.WeatherInfo;

public class WeatherNotification {

    public static void updateNotification(final BaseService service, final City curCity, WeatherInfo curWeather) {

        if (curCity == null) {
            return;
        }

        if (!PrefsUtil.getBoolean(service, "show_noti", false)) {
            cancelNotification(service);
            return;
        }
        int layoutId = R.layout.notification_weather_multi_auto;
        // The colour setting defaults to 2 (black); 1 selects white, 4 disables the notification,
        // and any other value keeps the auto layout.
        switch (PrefsUtil.getInt(service, "setup.noti.color", 2)) {
            case 1:
                layoutId = R.layout.notification_weather_multi_white;
                break;
            case 2:
                layoutId = R.layout.notification_weather_multi_black;
                break;
            case 4:
                cancelNotification(service);
                return;
            default:
                break;
        }

        boolean isCelsius = PrefsUtil.getBoolean(service, "setup.unit.temp", true);
        // It starts from an empty entry so every field still renders when weather is null or
        // unavailable.
        WeatherInfoEx weatherInfoWidget = new WeatherInfoEx(service, null, curCity.getName(), isCelsius);
        if (curWeather != null && !curWeather.isUnavailable()) {
            weatherInfoWidget = new WeatherInfoEx(service, curWeather, curCity.getName(), isCelsius);
        }

        // The icon comes from the day-0 weather id of whichever entry was chosen.
        int icon = WeatherIconUtil.getIconResource(service, weatherInfoWidget.getWeatherId(0), true);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service);

        RemoteViews notificationView = new RemoteViews(service.getPackageName(), layoutId);

        // Sets the small icon
        builder.setSmallIcon(R.drawable.ic_notification);

        // The suffix follows the same preference used to build the entry, so the numbers and the
        // unit agree.
        String tmpUnit = "";
        if (isCelsius) {
            tmpUnit = "°C";
        } else {
            tmpUnit = "°F";
        }
        notificationView.setImageViewResource(R.id.notification_weather_image, icon);
        notificationView.setTextViewText(R.id.notification_weather_city, curCity.getName());
        notificationView.setTextViewText(R.id.notification_weather_pm, DateUtils.getIssueTimeText(service, weatherInfoWidget.getForecastTime()) + " ");
        notificationView.setTextViewText(R.id.notification_weather_desc, weatherInfoWidget.getWeatherName(0) + " " + weatherInfoWidget.getTemp() + tmpUnit);

        // The range is widened to include the current temperature: current 25, low 18 and high 23
        // gives "18°C~25°C".
        int tempDown = Math.min(weatherInfoWidget.getTemp(), weatherInfoWidget.getTempLow(0));
        int tempUp = Math.max(weatherInfoWidget.getTemp(), weatherInfoWidget.getTempHigh(0));

        notificationView.setTextViewText(R.id.notification_weather_low_high, tempDown + tmpUnit + "~" + tempUp + tmpUnit);
        notificationView.setImageViewResource(R.id.imageView1, R.drawable.ic_notification);

        Intent notificationIntent = new Intent(service, WeatherUIMain.class);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so a tap
        // opens WeatherUIMain.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContent(notificationView);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // The id 123 must match the one that cancelNotification cancels.
        service.startForeground(123, notification);
    }

    public static void cancelNotification(final Service service) {
        NotificationManager nm = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
        nm.cancel(123);
        // stopForeground(true) also removes the foreground notification.
        service.stopForeground(true);
    }
}
