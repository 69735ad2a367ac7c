/*
 * Collects user feedback. A list of common questions sits above a text box, a character counter, a
 * contact field and a send button. onCreate gets the feedback agent's default conversation before
 * the views are built. Sending checks the text and the network, stores an email- or phone-shaped
 * contact in the user info, adds the text as a user reply and syncs. A text watcher and an item
 * click listener, both given this activity, work on the same feedback box and on the content
 * string.
 */
package com.sydelix.weather.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.Analytics;
import com.sydelix.view.ExpandableLayout;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUsActivity extends com.way.ui.swipeback.SwipeBackActivity
		implements OnClickListener {
	// --常见问题--//
	private LinearLayout rootLayout;
	private ListView problemList;
	private TextView titleText;
	private ImageView backImage;
	TextView headerText;
	ExpandableLayout expandLayout;
	List questions;
	LayoutInflater inflater;
	/**
	 * Starts at -1, which is outside the range of valid list positions.
	 */
	int selectedIndex = -1;

	// --反馈--//
	EditText feedbackEdit;
	TextView numberText;
	private ImageButton clearButton;
	private EditText contactEdit;
	private Button sendButton;
	/**
	 * Reset to empty together with the feedback box, both on clear and after a successful send.
	 */
	String content = "";

	/** Remembers a question's text as part of the feedback, so it is not added twice. */
	void appendContent(String text) {
		content += text;
	}

	// feedbackagent
	private FeedbackAgent feedbackAgent;
	private Conversation conversation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		feedbackAgent = new FeedbackAgent(context);
		// 获取对话代理
		conversation = feedbackAgent.getDefaultConversation();
		// The questions must exist before initViews hands the list to ContactAdapter.
		initQuestions();
		initViews();
		Analytics.reportEvent(this, "Feedback", 1);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initQuestions() {
		questions = new ArrayList();
		questions.add(new ContactItem(this, getResources().getString(
				R.string.question1), R.drawable.fb_pro_img));
		questions.add(new ContactItem(this, getResources().getString(
				R.string.question2), R.drawable.fb_pro_img));
		questions.add(new ContactItem(this, getResources().getString(
				R.string.question3), R.drawable.fb_pro_img));
		questions.add(new ContactItem(this, getResources().getString(
				R.string.question4), R.drawable.fb_pro_img));
		questions.add(new ContactItem(this, getResources().getString(
				R.string.question5), R.drawable.fb_pro_img));
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);

		headerText = (TextView) findViewById(R.id.cs_header_tv);
		rootLayout = (LinearLayout) findViewById(R.id.cs_llt);
		backImage = (ImageView) findViewById(R.id.bar_back_iv);
		titleText = (TextView) findViewById(R.id.bar_title_tv);

		expandLayout = (ExpandableLayout) findViewById(R.id.fb_pro_elt);
		problemList = (ListView) findViewById(R.id.fb_pro_lv);

		feedbackEdit = (EditText) findViewById(R.id.cs_fb_edt);
		numberText = (TextView) findViewById(R.id.cs_num_tv);
		clearButton = (ImageButton) findViewById(R.id.cs_clr_btn);

		contactEdit = (EditText) findViewById(R.id.cs_info_edt);
		sendButton = (Button) findViewById(R.id.cs_send_btn);

		// Tapping the root layout hides the soft keyboard (see the cs_llt case in onClick).
		rootLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
		titleText.setText(getResources().getString(R.string.fb_contact));
		problemList.setAdapter(new ContactAdapter(this, questions));
		problemList.setOnItemClickListener(new ContactItemClickListener(this));

		feedbackEdit.addTextChangedListener(new ContactTextWatcher(this));

		clearButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_back_iv:
			finish();
			break;
		case R.id.cs_llt:
			InputMethodManager im = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			// Flag 0 hides the keyboard with no extra conditions, using the tapped view's window
			// token.
			im.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.cs_clr_btn:
			content = "";
			feedbackEdit.getEditableText().clear();
			break;
		case R.id.cs_send_btn:
			// The text is trimmed, so input of only spaces counts as empty and shows the prompt
			// toast instead of sending.
			String text = feedbackEdit.getEditableText().toString().trim();
			if (text.isEmpty()) {
				ToastUtil.showShortToastRes(context, R.string.send_content);
				break;
			}
			if (!HttpUtil.isNetworkAvailable(context)) {
				ToastUtil.showShortToastRes(context, R.string.check_network);
				break;
			}
			// Starts from the stored user info and contact map, so existing entries are kept;
			// empty ones are made when either is absent.
			UserInfo info = feedbackAgent.getUserInfo();
			if (info == null)
				info = new UserInfo();
			Map contact = info.getContact();
			if (contact == null) {
				contact = new HashMap<String, String>();
			}
			String contactStr = contactEdit.getEditableText().toString().trim();
			// The email pattern needs an @ and the phone pattern forbids one, so a value fills at
			// most one key. Text that matches neither, such as "abc", is not stored, and any older
			// entry stays as it was.
			if (isEmail(contactStr)) {
				contact.put("email", contactStr);
			}
			if (isPhone(contactStr)) {
				contact.put("phone", contactStr);
			}
			info.setContact(contact);
			feedbackAgent.setUserInfo(info);
			feedbackAgent.updateUserInfo();

			// The reply is added after the user info update; the success toast follows right after
			// sync returns, and then the box and content are cleared.
			conversation.addUserReply(text);
			feedbackAgent.sync();
			ToastUtil.showShortToastRes(context, R.string.send_content_success);
			feedbackEdit.getEditableText().clear();
			content = "";
			break;
		default:
			break;

		}
	}

	private boolean isEmail(String str) {
		String regex = "[0-9A-Za-z_.+-]+@[0-9A-Za-z_-]+(\\.[0-9A-Za-z_-]+)+";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	private boolean isPhone(String str) {
		// Accepts any run of digits and dashes, such as "138-0000" or even "---"; an empty string
		// fails because of the +.
		String regex = "[0-9-]+";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

}
