/*
 * Shows a help page whose content comes from its layout; the title is set in code, and the back
 * arrow closes the activity.
 */
package com.sydelix.weather.activities;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

public class HelpMinuActivity extends
		com.way.ui.swipeback.SwipeBackActivity implements OnClickListener {
	private ImageView backImage;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_minu);
		initViews();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.bar_back_iv);
		titleText = (TextView) findViewById(R.id.bar_title_tv);
		backImage.setOnClickListener(this);
		titleText.setText(getString(R.string.help_minu_title));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow is the only view given this listener, so every other id falls through to
		// default.
		case R.id.bar_back_iv:
			finish();
			break;

		default:
			break;
		}
	}

}
