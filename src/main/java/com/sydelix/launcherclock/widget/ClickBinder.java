/*
 * Binds each grid cell listed by each region to a broadcast PendingIntent on the RemoteViews.
 * Cells outside 0..7 are skipped, and every item of the raw list must be a ClickElement or the
 * cast fails.
 */
package com.sydelix.launcherclock.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.kk.drawer.xml.ClickElement;
import com.sydelix.launcherclock.R;

import java.util.List;

/**
 * Makes the theme's click regions work on the widget. A region (ClickElement) names an action,
 * showTime for example, and lists the cells of the widget's 4 x 2 click grid it covers; a tap on
 * one of them broadcasts com.ygui.clock.<name> (weatherUpdate: com.ygui.weatherUpdate), which
 * ClockReceiver handles.
 */
class ClickBinder {
    static final int[] CELLS = {R.id.click_cell_0, R.id.click_cell_1, R.id.click_cell_2, R.id.click_cell_3,
            R.id.click_cell_4, R.id.click_cell_5, R.id.click_cell_6, R.id.click_cell_7};

    static void bindClicks(Context context, RemoteViews remoteViews, List clickItems) {
        for (Object item : clickItems) {
            ClickElement element = (ClickElement) item;
            for (int i = 0; i < element.getCount(); i++) {
                int cell = element.getValue(i);
                if (cell < 0 || cell >= CELLS.length) {
                    continue;
                }
                // The refresh region sends the weather update that the settings screen sends too.
                String prefix = "weatherUpdate".equals(element.getTag()) ? "com.ygui." : "com.ygui.clock.";
                Intent intent = new Intent(prefix + element.getTag());
                // setPackage limits the broadcast to this app's own receivers.
                intent.setPackage(context.getPackageName());
                // The cell index is the request code, so cells sharing an action still get
                // distinct PendingIntents, and FLAG_UPDATE_CURRENT only refreshes the one for the
                // same cell. A cell named by two regions keeps the later binding.
                remoteViews.setOnClickPendingIntent(CELLS[cell],
                        PendingIntent.getBroadcast(context, cell, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }
}
