/*
 * Builds a full-screen splash dialog that cannot be cancelled, all within the constructor. It
 * shows the app name and a version label made of "V" plus the installed version name. One shared
 * animation fades both views in.
 */
package com.sydelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.DeviceInfo;

public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        this(context, R.style.FullScreenDialog);
    }

    public SplashDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.splash);
        setCancelable(false);
        Animation startAnim = AnimationUtils.loadAnimation(context, R.anim.hide2show);
        TextView tv = (TextView) findViewById(R.id.app_version);
        tv.setText("V" + DeviceInfo.getVersionName(context));
        tv.startAnimation(startAnim);
        findViewById(R.id.app_name).startAnimation(startAnim);
    }

}
