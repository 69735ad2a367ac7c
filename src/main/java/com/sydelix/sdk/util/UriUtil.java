/*
 * Builds a Uri from a scheme and a list of segments, using the first as the authority and the rest
 * as the path.
 */
package com.sydelix.sdk.util;

import android.net.Uri;

import java.util.List;

public class UriUtil {

    /** scheme://first/second/...; each later segment is encoded, so it may hold a whole URL. */
    public static Uri buildUri(String scheme, List<String> segments) {
        // segments needs at least one entry, or get(0) throws; a later segment a/b is encoded as
        // a%2Fb.
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(segments.get(0));
        for (String segment : segments.subList(1, segments.size())) {
            builder.appendPath(segment);
        }
        return builder.build();
    }
}
