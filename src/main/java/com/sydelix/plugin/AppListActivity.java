/*
 * Shows a list of items loaded from the server in a swipe-back screen. onCreate reads an optional
 * theme, inflates the layout, finds its views and posts message 0 to a ListHandler. That handler
 * runs an AppListLoader, which fills wallList or shows displayLayout, and the refresh button posts
 * the same message. The static helpers open an item's click URL and fire a blocking GET at a
 * tracking URL.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.UrlUtil;
import com.sydelix.sdk.version.UpdateHelper;
import com.way.ui.swipeback.SwipeBackActivity;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AppListActivity extends SwipeBackActivity {

	/**
	 * Endpoint the list loader posts to, built once when the class loads from App.APP_KEY and
	 * UrlUtil.path("").
	 */
	public static final String apiBaseUrl = App.APP_KEY
			+ UrlUtil.path("");

	public static final String upImageUrl = App.APP_SECRET + "/up_img/";
	protected String theme;

	protected RelativeLayout displayLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme field is set only for a non-empty extra, so a missing or empty extra leaves it
		// null.
		final String theme = getIntent().getStringExtra("theme");
		if (!TextUtils.isEmpty(theme)) {
			this.theme = theme;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.yeahmobi_app_list);
		// initViews must follow setContentView, since findViewById searches the inflated layout.
		// The load is posted only after the views exist because the loader touches them.
		initViews();
		handler.sendEmptyMessage(0);
	}

	public static void openClickUrl(Context context, String url) {
		UpdateHelper.openUrl(context, url, "");
		Log.i("KK", "click url=" + url);
	}

	/**
	 * Blocks on the network, so callers run it off the main thread. Failures are only printed, and
	 * the finally block shuts the client's connections down on every path.
	 */
	public static void pingUrl(String trackingUrl) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(trackingUrl);

		try {
			HttpResponse response = httpClient.execute(get);
			StatusLine statusLine = response.getStatusLine();
			statusLine.getStatusCode();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	ListView wallList;

	ProgressBar progressBar;

	/**
	 * Created while the activity is constructed on the main thread, so its messages, and the
	 * loaders they start, are handled on the UI thread.
	 */
	Handler handler = new ListHandler(this);

	private void initViews() {
		this.displayLayout = (RelativeLayout) findViewById(R.id.mrelativedisplay);
		this.refreshButton = (Button) findViewById(R.id.mbutrefresh);
		wallList = (ListView) findViewById(R.id.simple_wall_list);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	private Button refreshButton;

}
