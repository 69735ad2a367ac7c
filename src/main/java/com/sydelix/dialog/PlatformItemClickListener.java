/*
 * Handles a tap on a share platform. It dismisses the share dialog and looks up the tapped
 * SharePlatform in the dialog's platforms list. If the target package is not installed, it shows a
 * long toast; otherwise it records an analytics event with the platform name and asks the dialog
 * to share to that package and class.
 */
package com.sydelix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.Analytics;

class PlatformItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        SharePlatform sp = (SharePlatform) dialog.platforms.get(position);
        if(!dialog.isAppInstalled(context, sp.packageName)) {
            ToastUtil.showLongToast(context, context.getString(R.string.app_uninstall));
        } else {
            Analytics.reportEvent(context, "share_platform", 1, "Name", sp.name);
            dialog.shareToPlatform(sp.packageName, sp.className);
        }

    }

    final Context context;
    final ShareDialog dialog;
    PlatformItemClickListener(ShareDialog shareDialog, Context context) {
        this.dialog = shareDialog;
        this.context = context;
    }

}
