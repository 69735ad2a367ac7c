/*
 * Small working replacement for the Umeng feedback SDK: the user's contact details and the
 * replies of the default conversation are kept in the app's "umeng_feedback" preferences
 * (keys "user_info" and "replies", JSON), where they can be read back. Nothing is sent to a
 * server.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FeedbackAgent {
    public static final String PREFS = "umeng_feedback";

    private final SharedPreferences prefs;
    private UserInfo userInfo;
    private Conversation conversation;

    public FeedbackAgent(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        if (conversation == null) {
            conversation = new Conversation(prefs);
        }
        return conversation;
    }

    /** The stored user info; null before any was saved. */
    public UserInfo getUserInfo() {
        if (userInfo == null && prefs.contains("user_info")) {
            try {
                JSONObject contact = new JSONObject(prefs.getString("user_info", "{}")).getJSONObject("contact");
                Map<String, String> map = new HashMap<String, String>();
                for (Iterator<String> keys = contact.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, contact.getString(key));
                }
                userInfo = new UserInfo();
                userInfo.setContact(map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** Stores the user info set last. */
    public void updateUserInfo() {
        if (userInfo == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("contact", new JSONObject(userInfo.getContact() == null ? new HashMap() : userInfo.getContact()));
            prefs.edit().putString("user_info", json.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Stores the replies added since the last sync. */
    public void sync() {
        getDefaultConversation().sync();
    }
}
