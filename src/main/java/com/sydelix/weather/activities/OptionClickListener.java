/*
 * Applies one option picked from a setting's option list. It stores the value on the SettingItem,
 * which persists it, refreshes the settings list, dismisses the popup and the dialog when they
 * exist, and then broadcasts the change.
 */
package com.sydelix.weather.activities;

import android.content.Intent;
import android.view.View;

import com.sydelix.sdk.util.PrefsUtil;

class OptionClickListener implements View.OnClickListener {

    final OptionPopupAdapter adapter;
    final Object value;

    OptionClickListener(OptionPopupAdapter adapter, Object value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        adapter.item.setValue(value);
        if (adapter.parentAdapter != null) {
            adapter.parentAdapter.notifyDataSetChanged();
        }

        if (adapter.popup != null) {
            adapter.popup.dismiss();
        }
        if (adapter.activity.dialog != null) {
            adapter.activity.dialog.dismiss();
        }

        // In SettingUpActivity, id 520 is the weather source item and id 264 the time format item;
        // a source change sends its own two broadcasts instead of calling sendSettingsChanged.
        if (adapter.item.id == 520) {
            adapter.activity.sendBroadcast(new Intent("com.sydelix.source.changed"));
            adapter.activity.sendBroadcast(new Intent("com.ygui.weatherUpdate"));
        } else if (adapter.item.id == 264) {
            // The cast requires the time format values to be Integers, and the 1 and 0 added in
            // SettingUpActivity are.
            PrefsUtil.putInt(adapter.activity.context, "setup.unit.format", (Integer) value);
            adapter.activity.sendSettingsChanged();
        } else {
            adapter.activity.sendSettingsChanged();
        }
    }
}
