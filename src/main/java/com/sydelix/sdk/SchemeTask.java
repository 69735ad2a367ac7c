/*
 * AsyncTask run by SchemeActivity. The background step only parses the string into a Uri.
 * onPostExecute, on the main thread, chooses by authority between UpdateHelper.openUrl and an
 * explicit activity start. It finishes the activity in every case, including null input, unknown
 * authorities and too few segments.
 */
package com.sydelix.sdk;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.sydelix.sdk.version.UpdateHelper;

import java.util.List;

/**
 * Opens what a deep link names, then closes SchemeActivity:
 * scheme://url/<url>/<version>/... opens the url (an APK is downloaded), and
 * scheme://activity/<package>/<class> starts that activity.
 */
class SchemeTask extends AsyncTask<String, Void, Uri> {
    final SchemeActivity activity;

    SchemeTask(SchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Uri doInBackground(String... uris) {
        // A null string yields null, which onPostExecute treats as nothing to open.
        return uris[0] == null ? null : Uri.parse(uris[0]);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri != null) {
            List<String> segments = uri.getPathSegments();
            try {
                if ("url".equals(uri.getAuthority()) && segments.size() > 0) {
                    UpdateHelper.openUrl(activity, segments.get(0), segments.size() > 1 ? segments.get(1) : "");
                } else if ("activity".equals(uri.getAuthority()) && segments.size() > 1) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(segments.get(0), segments.get(1)));
                    // The target starts in its own task, and SchemeActivity finishes right after
                    // without waiting for it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }
}
