/*
 * Shows a two-row menu, one row for praise and one for contact, under a title bar whose back arrow
 * closes the screen. The rows are built before the adapter is set, and row taps go to
 * FeedbackItemClickListener, which is given this activity.
 */
package com.sydelix.weather.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends
		com.way.ui.swipeback.SwipeBackActivity implements OnClickListener {
	List items;
	LayoutInflater inflater;
	private ImageView backImage;
	private TextView titleText;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		initItems();
		initViews();
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		backImage = (ImageView) findViewById(R.id.feedback_back);
		titleText = (TextView) findViewById(R.id.feedback_title);
		listView = (ListView) findViewById(R.id.feedback_lv);
		backImage.setOnClickListener(this);
		titleText.setText(getResources().getString(R.string.feedback));
		// The activity fills two of the adapter's arguments, followed by the rows in initItems
		// order: praise at position 0, contact at 1.
		listView.setAdapter(new FeedbackAdapter(this, this, items));
		listView.setOnItemClickListener(new FeedbackItemClickListener(this));
	}

	private void initItems() {
		items = new ArrayList();
		items.add(new FeedbackItem(this, R.drawable.fb_praise,
				getResources().getString(R.string.fb_praise)));
		items.add(new FeedbackItem(this, R.drawable.fb_contact,
				getResources().getString(R.string.fb_contact)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_back:
			finish();
			break;
		}
	}
}
