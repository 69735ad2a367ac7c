/*
 * Toggles a region tab and its group layout in the city picker. Every tab button is reset and
 * every group layout hidden; then the tapped tab's layout is shown, unless that tab was already
 * open.
 */
package com.sydelix.city;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sydelix.launcherclock.R;

import java.util.List;

class RegionTabClickListener implements View.OnClickListener {

    final LinearLayout layout;

    final CityActivity activity;

    RegionTabClickListener(CityActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (null != v.getTag()) {
            for (Button button : (List<Button>) activity.cityButtons) {
                button.setSelected(false);
                button.setTextColor(Color.parseColor("#7D7D7D"));
                button.setBackgroundResource(R.drawable.city_btn_bg);
            }
            Button button = (Button) v;
            for (LinearLayout groupLayot : (List<LinearLayout>) activity.groupLayouts) {
                if (groupLayot != null) {
                    groupLayot.setVisibility(View.GONE);
                }
            }

            // emptyText holds the label of the open tab. Tapping that same label closes its layout
            // and sets the field to null, while any other label opens its own layout. Example: tap
            // A opens A, tap A again leaves all closed, tap B opens B.
            String activeTag = button.getText().toString();

            if (null == activity.emptyText
                    || !activity.emptyText.equals(activeTag)) {
                activity.emptyText = activeTag;
                button.setSelected(true);
                layout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyText = null;
                button.setSelected(false);
                layout.setVisibility(View.GONE);
            }
        }
    }
}
