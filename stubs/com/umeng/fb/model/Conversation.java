/*
 * Small working replacement for the Umeng feedback SDK's conversation (see FeedbackAgent): the
 * user's replies wait until a sync, which appends them to the stored "replies" JSON array.
 */
package com.umeng.fb.model;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final SharedPreferences prefs;
    private final List<String> pending = new ArrayList<String>();

    public Conversation(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void addUserReply(String text) {
        pending.add(text);
    }

    public void sync() {
        try {
            JSONArray replies = new JSONArray(prefs.getString("replies", "[]"));
            for (String text : pending) {
                replies.put(new JSONObject().put("content", text).put("time", System.currentTimeMillis()));
            }
            prefs.edit().putString("replies", replies.toString()).commit();
            pending.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
