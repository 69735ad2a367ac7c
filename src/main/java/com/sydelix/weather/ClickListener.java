/*
 * One listener shared by the feedback screen's views, which switches on the view id and reads and
 * writes FeedBackActivity's fields: info, the text fields, isSaveContact, agent and
 * defaultConversation. info records only what the topic buttons appended, and it is reset by the
 * clear button and after a send, so it remembers which topics are already in the text.
 */
package com.sydelix.weather;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The feedback form's taps: a topic button adds its name to the text once, send hands the text
 * (and a valid e-mail or phone number) to the feedback agent, the check box remembers the contact.
 */
class ClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    ClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_fb_llt:
                InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the window token of the tapped view.
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.fb_back_img:
                activity.finish();
                break;
            case R.id.fb_time_btn:
            case R.id.fb_gps_btn:
            case R.id.fb_weather_btn:
            case R.id.fb_clock_btn:
            case R.id.fb_unoperation_btn:
                // The trailing space separates topics. A second tap on the same topic finds it in
                // info and adds nothing, while text typed by hand isn't in info and never blocks a
                // topic.
                String topic = ((Button) v).getText() + " ";
                if (!activity.info.contains(topic)) {
                    activity.infoEdit.append(topic);
                    activity.info += topic;
                }
                break;
            case R.id.fb_clear_info_btn:
                activity.infoEdit.getEditableText().clear();
                activity.info = "";
                activity.enableButtons();
                break;
            case R.id.fb_save_rb:
                activity.isSaveContact = activity.saveContactCheckBox.isChecked();
                // The choice is persisted at once under isSaveContact in the shared store.
                PrefsUtil.putBoolean(activity, "isSaveContact", activity.isSaveContact);
                break;
            case R.id.fb_send_btn:
                send();
                break;
        }
    }

    private void send() {
        String text = activity.infoEdit.getText().toString().trim();
        // The check runs on the trimmed text, so whitespace alone counts as empty.
        if (text.isEmpty()) {
            ToastUtil.showShortToastRes(activity, R.string.send_content);
            return;
        }
        if (!HttpUtil.isNetworkAvailable(activity)) {
            ToastUtil.showShortToastRes(activity, R.string.check_network);
            return;
        }
        String contact = activity.contactEdit.getText().toString().trim();
        Map<String, String> contacts = new HashMap<String, String>();
        // E-mail is tried first, and the contact goes out as at most one of email or phone; a
        // contact that is neither is left out while the feedback is still sent.
        if (activity.isValidEmail(contact)) {
            contacts.put("email", contact);
        } else if (activity.isValidPhone(contact)) {
            contacts.put("phone", contact);
        }
        if (!contacts.isEmpty()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setContact(contacts);
            activity.agent.setUserInfo(userInfo);
            activity.agent.updateUserInfo();
        }
        if (activity.isSaveContact) {
            // With saving on, the contact is stored under info even when it is empty or invalid.
            PrefsUtil.putString(activity, "info", contact);
        }
        // The reply joins the conversation before sync, so this sync carries it.
        activity.defaultConversation.addUserReply(text);
        activity.agent.sync();
        ToastUtil.showShortToastRes(activity, R.string.send_content_success);
        // The form is reset only after a send that got past both checks.
        activity.infoEdit.getEditableText().clear();
        activity.info = "";
    }
}
