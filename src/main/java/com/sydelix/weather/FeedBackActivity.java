/*
 * Runs the feedback form. onCreate inflates the layout, creates a FeedbackAgent and takes its
 * default conversation, then calls initViews and bindListeners in that order, because binding
 * dereferences the views that initViews finds. Each clickable view gets its own ClickListener
 * holding this activity, and the info field gets an InfoTextWatcher. onResume restores the stored
 * save-contact choice and contact text. enableButtons and disableButton toggle the category
 * buttons' clickability and background, and isValidEmail and isValidPhone check input against
 * fixed patterns.
 */
package com.sydelix.weather;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.way.ui.swipeback.SwipeBackActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends SwipeBackActivity {
	EditText infoEdit, contactEdit;
	Button timeButton, gpsButton, weatherButton, clockButton,
			unoperationButton;
	TextView numberText;
	CheckBox saveContactCheckBox;
	Conversation defaultConversation;
	FeedbackAgent agent;
	/**
	 * Mirrors the stored "isSaveContact" preference, which is reloaded on every resume.
	 */
	boolean isSaveContact = false;
	/**
	 * Set to empty text.
	 */
	String info = "";
	private LinearLayout mainLayout;
	private ImageButton backButton, clearInfoBtn;
	private Button sendButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_form);
		agent = new FeedbackAgent(this);
		defaultConversation = agent.getDefaultConversation();
		initViews();
		bindListeners();
	}

	private void initViews() {
		mainLayout = (LinearLayout) findViewById(R.id.activity_fb_llt);
		backButton = (ImageButton) findViewById(R.id.fb_back_img);
		sendButton = (Button) findViewById(R.id.fb_send_btn);
		timeButton = (Button) findViewById(R.id.fb_time_btn);
		gpsButton = (Button) findViewById(R.id.fb_gps_btn);
		weatherButton = (Button) findViewById(R.id.fb_weather_btn);
		clockButton = (Button) findViewById(R.id.fb_clock_btn);
		unoperationButton = (Button) findViewById(R.id.fb_unoperation_btn);
		infoEdit = (EditText) findViewById(R.id.fb_info_edt);
		contactEdit = (EditText) findViewById(R.id.fb_contact_edt);
		numberText = (TextView) findViewById(R.id.fb_number_tv);
		clearInfoBtn = (ImageButton) findViewById(R.id.fb_clear_info_btn);
		saveContactCheckBox = (CheckBox) findViewById(R.id.fb_save_rb);
	}

	private void bindListeners() {
		mainLayout.setOnClickListener(new ClickListener(this));
		backButton.setOnClickListener(new ClickListener(this));
		sendButton.setOnClickListener(new ClickListener(this));
		timeButton.setOnClickListener(new ClickListener(this));
		gpsButton.setOnClickListener(new ClickListener(this));
		weatherButton.setOnClickListener(new ClickListener(this));
		clockButton.setOnClickListener(new ClickListener(this));
		unoperationButton.setOnClickListener(new ClickListener(this));
		clearInfoBtn.setOnClickListener(new ClickListener(this));
		saveContactCheckBox.setOnClickListener(new ClickListener(this));
		infoEdit.addTextChangedListener(new InfoTextWatcher(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls bracket the visible period so session time is
		// measured.
		MobclickAgent.onResume(this);
		// This is read on every resume, not just once, so the checkbox shows the stored value each
		// time the screen returns to the front.
		isSaveContact = PrefsUtil.getPreferences(this).getBoolean(
				"isSaveContact",
				false);
		if (isSaveContact) {
			saveContactCheckBox.setChecked(true);
			// The saved contact is stored under the key "info" and defaults to empty text when it
			// is absent.
			String savedContact = PrefsUtil.getPreferences(this)
					.getString("info", "");
			contactEdit.setText(savedContact);
		} else {
			// The checkbox is unchecked explicitly, so the stored value wins over any state the
			// widget kept.
			saveContactCheckBox.setChecked(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Makes the button unclickable and switches it to the feedback_btn_bg2 background.
	 */
	private void disableButton(Button button) {
		button.setClickable(false);
		button.setBackground(getResources().getDrawable(
				R.drawable.feedback_btn_bg2));
	}
	/**
	 * Restores all five category buttons to clickable with the feedback_btn_bg1 background, the
	 * opposite of disableButton.
	 */
	final void enableButtons() {
		timeButton.setClickable(true);
		timeButton.setBackground(getResources().getDrawable(
				R.drawable.feedback_btn_bg1));
		gpsButton.setClickable(true);
		gpsButton.setBackground(getResources().getDrawable(
				R.drawable.feedback_btn_bg1));
		weatherButton.setClickable(true);
		weatherButton.setBackground(getResources().getDrawable(
				R.drawable.feedback_btn_bg1));
		clockButton.setClickable(true);
		clockButton.setBackground(getResources().getDrawable(
				R.drawable.feedback_btn_bg1));
		unoperationButton.setClickable(true);
		unoperationButton.setBackground(getResources().getDrawable(
				R.drawable.feedback_btn_bg1));
	}

	public boolean isValidEmail(String email) {
		boolean flag = true;
		String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern regex = Pattern.compile(check);
		// matcher throws NullPointerException on a null email, so callers must pass text.
		Matcher matcher = regex.matcher(email);
		flag = matcher.matches();
		return flag;
	}

	public boolean isValidPhone(String phone) {
		boolean flag = true;
		// Eleven digits are required: a 13, 15 or 18 prefix plus eight more, with 154 excluded by
		// the class. "13812345678" matches; "15412345678" and "1381234567" do not.
		String check = "^((13[0-9])|(15[^4,\\D])|(18[0,0-9]))\\d{8}$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(phone);
		flag = matcher.matches();
		return flag;
	}
}
