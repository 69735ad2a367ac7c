/*
 * Provider for the 4x2 clock widget. It keeps a marker file recording that the widget is placed
 * and starts AnalogClockService on every update. When the last instance goes away it drops the
 * marker, and if no clock widget of either size remains, it enables the default theme and extracts
 * it again.
 */
package com.sydelix.launcherclock.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.sydelix.launcherclock.App;
import com.sydelix.util.Analytics;
import com.sydelix.util.FlagFiles;

public class ClockWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        FlagFiles.removeMarker("ClockWidgetProvider");
        // With no widget left, the started service finds hasWidget false and shows the default
        // layout.
        if(!AnalogClockManager.hasAnyClockWidget(context))
        {
        	context.startService(new Intent(context, AnalogClockService.class));
        	AnalogClockManager.setDefaultThemeEnabled(true);
        	App.resetDefaultTheme(context);
        }
    }

    public static boolean isWidgetActive(Context context) {
        return FlagFiles.hasMarker("ClockWidgetProvider", false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Analytics.reportEvent(context, "add_widget", 1, "type", "4x2");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The service checks this marker on each start to decide whether to draw the theme.
        FlagFiles.createMarker("ClockWidgetProvider");
        context.startService(new Intent(context, AnalogClockService.class));
    }
}
