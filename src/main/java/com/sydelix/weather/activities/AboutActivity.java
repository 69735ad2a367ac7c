/*
 * Shows an about screen as a list of rows built once in onCreate: a version row, a feedback row, a
 * help row and, when a feature switch allows, a fourth help row. A tap is routed by list position,
 * so the order in initItems must match the cases in onItemClick. The version row starts an update
 * check behind a spinner dialog. Each result callback (new version, unchanged, failed) closes that
 * dialog before passing the result on to the base activity.
 */
package com.sydelix.weather.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.util.Analytics;
import com.sydelix.util.FeatureSwitch;
import com.sydelix.weather.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener {
	/**
	 * Rows in display order; positions 0 to 3 here are the positions that onItemClick switches on.
	 */
	List items;
	LayoutInflater inflater;
	private ImageView backImage;
	private TextView titleView;
	private ListView listView;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		inflater = LayoutInflater.from(this);

		// Rows are built before initViews sets the adapter on the list.
		initItems();
		initViews();
		Analytics.reportEvent(this, "Product_Info", 1);
	}

	private void initItems() {
		items = new ArrayList();
		// The version row's second text is the version label followed by the installed version
		// name.
		items.add(new AboutItem(this, getString(R.string.update_version),
				getString(R.string.version)
						+ com.sydelix.sdk.util.DeviceInfo.getVersionName(context)));
		items.add(new AboutItem(this, getString(R.string.feedback), ""));
		items.add(new AboutItem(this, getString(R.string.sidebar_help),
				getString(R.string.how_to_add)));
		// When the switch is off only three rows exist, so position 3 in onItemClick is never
		// reached.
		if (FeatureSwitch.shouldShowMinuHelp(this))
			items.add(new AboutItem(this, getString(R.string.help_minu_solution),
					getString(R.string.help_minu_stop)));

	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.city_title);
		titleView.setText(R.string.about);
		backImage = (ImageView) findViewById(R.id.back_image);
		backImage.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.about_lv);
		listView.setAdapter(new AboutAdapter(this));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_image:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 0 runs a non-silent version check; the other positions open their screens.
		switch (position) {
		case 0:
			startVersionCheck(false);
			break;
		case 1:
			startActivity(new Intent(context, ContactUsActivity.class));
			break;
		case 2:
			startActivity(new Intent(context, HelpActivity.class));
			break;
		case 3:
			startActivity(new Intent(context, HelpMinuActivity.class));
			break;
		}
	}

	@Override
	protected void startVersionCheck(boolean silent) {
		// The dialog is created on the first check and reused on later ones, so its style, message
		// and cancel listener are set only once.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context,
					R.style.BaseDialog_NoFrame);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(context.getString(R.string.loading));
			// Touches outside the spinner don't close it; a cancel, such as the back key, goes to
			// AboutCancelListener.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog
					.setOnCancelListener(new AboutCancelListener(this));
		}
		// The dialog is shown before the base check starts, so it is already up when any result
		// callback tries to dismiss it.
		progressDialog.show();
		super.startVersionCheck(silent);
	}

	@Override
	public void onNewVersionFound(String version, String description, String apkUrl, boolean isForce) {
		dismissProgress();
		// The incoming isForce flag is dropped; true is always passed up.
		super.onNewVersionFound(version, description, apkUrl, true);
	}

	private void dismissProgress() {
		// Nothing happens if the dialog was never created or is already hidden; an exception from
		// dismiss is printed and swallowed, so the callback still goes on to super.
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				System.gc();
			}
		}
	}

	@Override
	public void onVersionUnchanged() {
		dismissProgress();
		super.onVersionUnchanged();
	}

	@Override
	public void onUpdateFailed() {
		dismissProgress();
		super.onUpdateFailed();
	}

}
