/*
 * Replaces the shuffle table's rows with the click URLs from a fresh server list. Any fetch or
 * parse failure, an empty list or an unopened database leaves the table as it was.
 */
package com.sydelix.plugin;

import android.content.ContentValues;

import com.sydelix.online.product.AdInfo;
import com.sydelix.online.product.ThemeList;
import com.sydelix.sdk.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;

public class ShuffleRefreshTask implements Runnable {

    final ShuffleCache cache;

    protected ShuffleRefreshTask(ShuffleCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {

        ThemeList ads = null;
        try {
            byte[] valueBytes = HttpUtil.postForm(ShuffleCache.baseUrl,
                    cache.context,
                    HttpUtil.buildParams(cache.context, new BasicNameValuePair[0]));
            ads = ThemeList.parseFrom(valueBytes);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (null != ads && ads.getTotalCount() > 0) {
            if (null != ShuffleCache.database) {
                try {
                    // Clearing first lets the explicit _id values below start at 0 again without
                    // colliding with old rows.
                    ShuffleCache.database.delete("shuffle", null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: three ads give rows with _id 0, 1 and 2, each with selected set to 0.
                for (int i = 0; i < ads.getTotalCount(); i++) {
                    final AdInfo ad = (AdInfo) ads.getItemsList().get(i);
                    String url = ad.getClkTurl();
                    ContentValues cv = new ContentValues();
                    cv.put("_id", i);
                    cv.put("url", url);
                    cv.put("selected", 0);
                    ShuffleCache.database.insert("shuffle", null, cv);
                }
            }
        }
    }

}
