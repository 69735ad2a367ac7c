/*
 * Shows a four-page help guide in a MyViewPager with a row of dot indicators. onCreate builds
 * every page in initPages and then the dots in initIndicators. Only after that does it attach
 * HelpPagerAdapter and register this activity for page changes, so the lists are filled first.
 * Each page's FrameLayout gets a colored title strip and positioned text from the factory methods,
 * and its background ImageView is kept in pageImages. onPageSelected moves the highlighted dot,
 * the last page's button restarts the app, and onDestroy releases the background images.
 */
package com.sydelix.weather;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.util.ViewCapture;
import com.sydelix.view.MyViewPager;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.way.ui.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends SwipeBackActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Holds the four page roots in the order initPages adds them.
	 */
	List pageViews;
	private MyViewPager viewPager;
	/**
	 * Holds one ImageView dot per page; index i is highlighted when pager position i is selected.
	 */
	private List indicators;
	private int currentPage = 0;
	private boolean guideShown = false;
	/**
	 * Keeps the background ImageViews so onDestroy can hand each one to
	 * ViewCapture.recycleImageView.
	 */
	private List pageImages;
	public int startPage = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.fbhelp);
		// Turns off swipe-to-close for this screen and leaves horizontal swipes to the pager.
		setSwipeBackEnable(false);
		// The lists must exist before initPages and initIndicators add to them.
		pageViews = new ArrayList();
		indicators = new ArrayList();
		pageImages = new ArrayList();
		viewPager = (MyViewPager) findViewById(R.id.help_viewpager);
		initPages();
		initIndicators();
		// The adapter is built after initPages, so pageViews is already filled when the adapter
		// receives this activity.
		HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 统计时长
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// After finish() the key still goes to super, and its result is returned.
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 创建色块上的APP名字
	// Create application name on the color block
	public View createColorTitleView(Context context, String color) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
		// must be a valid color string.
		TextView colorTitleView = new TextView(context);
		colorTitleView.setBackgroundColor(Color.parseColor(color));
		colorTitleView.setText(context.getString(R.string.app_name));
		// getDimension returns pixels, so the size is set in pixels.
		colorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
				R.dimen.guide_text_size2));
		colorTitleView.setTextColor(Color.parseColor("#FFFFFF"));
		colorTitleView.setGravity(Gravity.CENTER);
		// The height is the guide_title_view dimension in pixels, truncated to an int.
		colorTitleView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(
						R.dimen.guide_title_view)));
		return colorTitleView;
	}

	// 创建TextView
	// Create a TextView
	public TextView createTextView(Context context, String body, String textColor,
			int textSize, boolean isFakeBoldText) {
		// All sizes here are raw pixels, so a caller that needs density scaling must scale
		// beforehand.
		TextView textView = new TextView(context);
		textView.setText(body);
		textView.setTextColor(Color.parseColor(textColor));
		// textSize is in pixels. Callers pass pixel values from getDimension cast to int.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Fake bold thickens the stroke through the paint, so no bold typeface is needed.
		textView.getPaint().setFakeBoldText(isFakeBoldText);
		return textView;
	}

	// 创建LayoutParams
	// Create a layoutParams
	public FrameLayout.LayoutParams createLayoutParams(int topMargin, int leftMargin,
			int gravity) {
		// Both margins are in pixels. With CENTER_HORIZONTAL the shown callers pass a left margin
		// of 0.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = topMargin;
		layoutParams.leftMargin = leftMargin;
		layoutParams.gravity = gravity;
		return layoutParams;
	}

	// 初始化页面
	// Initialize pages
	public void initPages() {
		// 第一个页面
		// The first page
		View firstPage = getLayoutInflater().inflate(R.layout.help_firstpage,
				null);

		FrameLayout firstFlt = (FrameLayout) firstPage
				.findViewById(R.id.guide_first_flt);
		ImageView firstPageBgImg = (ImageView) firstPage
				.findViewById(R.id.firstpage_bg);
		// The background is decoded at the width and height that
		// BitmapCommonUtils.optimizeMaxSizeByView reports for the view, rather than at the image's
		// full size.
		firstPageBgImg.setImageBitmap(ViewCapture.decodeBitmap(this,
				R.drawable.firstpage_bg, 
				BitmapCommonUtils.optimizeMaxSizeByView(firstPageBgImg, 0, 0).getWidth(),
		        BitmapCommonUtils.optimizeMaxSizeByView(firstPageBgImg, 0, 0).getHeight()));
		// The strip is added first, and FrameLayout draws later children on top, so the text views
		// sit above it.
		firstFlt.addView(createColorTitleView(this, "#6BA4EA"));// 色块
		// On the first page both texts are centered horizontally. Their tops come from
		// guide_text_top1 and guide_text_top2.
		firstFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_fisrt_text1),
				"#096FC7", (int) getResources()
						.getDimension(R.dimen.guide_text_size2), true),
				createLayoutParams((int) getResources().getDimension(
						R.dimen.guide_text_top1), 0, Gravity.CENTER_HORIZONTAL));
		firstFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_fisrt_text2),
				"#F13F5C", (int) getResources()
						.getDimension(R.dimen.guide_text_size2), false),
				createLayoutParams((int) getResources().getDimension(
						R.dimen.guide_text_top2), 0, Gravity.CENTER_HORIZONTAL));
		pageImages.add(firstPageBgImg);

		// 第二个页面
		// The second page
		View secondPage = getLayoutInflater().inflate(R.layout.help_secondpage,
				null);

		FrameLayout secondFlt = (FrameLayout) secondPage
				.findViewById(R.id.guide_second_flt);
		ImageView secondPageBgImg = (ImageView) secondPage
				.findViewById(R.id.secondpage_bg);
		secondPageBgImg.setImageBitmap(ViewCapture.decodeBitmap(this, R.drawable.secondpage_bg,
				BitmapCommonUtils.optimizeMaxSizeByView(secondPageBgImg, 0, 0).getWidth(),	
		        BitmapCommonUtils.optimizeMaxSizeByView(secondPageBgImg, 0, 0).getHeight()));
		secondFlt.addView(createColorTitleView(this, "#6BA4EA"));// 色块
		// On the other pages text is left-aligned with a guide_text_left margin and NO_GRAVITY, so
		// the margins alone fix the position.
		secondFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_second_text1),
				"#096FC7", (int) getResources()
						.getDimension(R.dimen.guide_text_size2), true),
				createLayoutParams((int) getResources().getDimension(
						R.dimen.guide_text_top1), (int) getResources()
						.getDimension(R.dimen.guide_text_left),
						Gravity.NO_GRAVITY));
		secondFlt
				.addView(createTextView(
						this,
						getResources().getString(R.string.guide_second_text2),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size1), false), createLayoutParams(
						(int) getResources()
								.getDimension(R.dimen.guide_text_top2),
						(int) getResources().getDimension(
								R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		// The margins are scaled before truncating. If guide_text_top3 is 4.5 px the top is 90 px;
		// if guide_text_left is 10 px the left is 60 px.
		secondFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_second_text3),
				"#949494", (int) getResources()
						.getDimension(R.dimen.guide_text_size1), false),
				createLayoutParams((int) (getResources().getDimension(
						R.dimen.guide_text_top3) * 20), (int) (getResources()
						.getDimension(R.dimen.guide_text_left) * 6),
						Gravity.NO_GRAVITY));
		pageImages.add(secondPageBgImg);
		// 第三个页面
		// The third page
		View thirdPage = getLayoutInflater().inflate(R.layout.help_thirdpage,
				null);

		FrameLayout thirdFlt = (FrameLayout) thirdPage
				.findViewById(R.id.guide_third_flt);
		ImageView thirdPageBgImg = (ImageView) thirdPage
				.findViewById(R.id.thirdpage_bg);
		thirdPageBgImg.setImageBitmap(ViewCapture.decodeBitmap(this, R.drawable.thirdpage_bg,
				BitmapCommonUtils.optimizeMaxSizeByView(thirdPageBgImg, 0, 0).getWidth(),
		        BitmapCommonUtils.optimizeMaxSizeByView(thirdPageBgImg, 0, 0).getHeight()));
		thirdFlt.addView(createColorTitleView(this, "#6BA4EA"));// 色块
		thirdFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_third_text1),
				"#096FC7", (int) getResources()
						.getDimension(R.dimen.guide_text_size2), true),
				createLayoutParams((int) getResources().getDimension(
						R.dimen.guide_text_top1), (int) getResources()
						.getDimension(R.dimen.guide_text_left),
						Gravity.NO_GRAVITY));
		thirdFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_third_text2),
				"#096FC7", (int) getResources()
						.getDimension(R.dimen.guide_text_size1), false), createLayoutParams(
				(int) getResources().getDimension(R.dimen.guide_text_top2),
				(int) getResources().getDimension(R.dimen.guide_text_left),
				Gravity.NO_GRAVITY));
		pageImages.add(thirdPageBgImg);
		// 第四个页面
		// The fourth page
		View fourthPage = getLayoutInflater().inflate(R.layout.help_fourpage,
				null);

		FrameLayout fourthFlt = (FrameLayout) fourthPage
				.findViewById(R.id.guide_four_flt);
		ImageView fourthPageBgImg = (ImageView) fourthPage
				.findViewById(R.id.fourpage_bg);
		fourthPageBgImg.setImageBitmap(ViewCapture.decodeBitmap(this, R.drawable.fourpage_bg,
				BitmapCommonUtils.optimizeMaxSizeByView(fourthPageBgImg, 0, 0).getWidth(),
		        BitmapCommonUtils.optimizeMaxSizeByView(fourthPageBgImg, 0, 0).getHeight()));
		fourthFlt.addView(createColorTitleView(this, "#6BA4EA"));// 色块
		fourthFlt.addView(createTextView(this,
				getResources().getString(R.string.guide_four_text1),
				"#096FC7", (int) getResources()
						.getDimension(R.dimen.guide_text_size2), true),
				createLayoutParams((int) getResources().getDimension(
						R.dimen.guide_text_top1), (int) getResources()
						.getDimension(R.dimen.guide_text_left),
						Gravity.NO_GRAVITY));
		fourthFlt
				.addView(createTextView(
						this,
						getResources().getString(R.string.guide_four_text2),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size1), false), createLayoutParams(
						(int) getResources()
								.getDimension(R.dimen.guide_text_top2),
						(int) getResources().getDimension(
								R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		// The fourth page's button is the only view wired to onClick.
		fourthPage.findViewById(R.id.fourpage_btn).setOnClickListener(
				HelpActivity.this);
		pageImages.add(fourthPageBgImg);

		// This add order is the page order, and its four entries match the four dots made in
		// initIndicators.
		pageViews.add(firstPage);
		pageViews.add(secondPage); 
		pageViews.add(thirdPage);
		pageViews.add(fourthPage);
	
	}

	/** 初始化页面指示器 **/
	// Initialize the indicators
	public void initIndicators() {
		LinearLayout linear = (LinearLayout) findViewById(R.id.help_linear);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		// The count of 4 matches the four pages. Dot 0 starts selected because the pager opens on
		// position 0.
		for (int i = 0; i < 4; i++) {
			ImageView image = new ImageView(this);
			if (i == 0) {
				image.setBackgroundResource(R.drawable.helppage_select);
			} else {
				image.setBackgroundResource(R.drawable.helppage);
			}
			if (i != 0) {
				// Dots after the first get a 15 px left gap. The shared params keep this value,
				// but each dot takes its own copy.
				params.leftMargin = 15;
			}
			// Copying the params gives every dot its own instance, so dot 0 keeps its zero margin.
			linear.addView(image, new LinearLayout.LayoutParams(params));
			// 添加点的集合
			indicators.add(image);
		}
	}
	// 页面背景图片的回收。
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each background ImageView goes to ViewCapture.recycleImageView. The list is then cleared
		// so it holds no references to the views.
		for (int i = 0; i < pageImages.size(); i++) {
			ViewCapture.recycleImageView((ImageView)pageImages.get(i));
		}
		pageImages.clear();
		// This only requests a collection; the runtime decides when it runs.
		System.gc();
	}

	// 滑动状态改变监听
	// Slide to listen to state change
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	// 滑动监听
	// Scroll to listen to
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/** 页面被选中事件 **/
	// page selection event
	@Override
	public void onPageSelected(int position) {
		// 改变页面选中底部小点的改变
		for (int i = 0; i < indicators.size(); i++) {
			// A position with no matching dot leaves every dot unselected.
			if (i == position) {
				((ImageView) indicators.get(i))
						.setBackgroundResource(R.drawable.helppage_select);
			} else {
				((ImageView) indicators.get(i))
						.setBackgroundResource(R.drawable.helppage);
			}
		}
	}

	// 监听按钮点击
	// Listening button click
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fourpage_btn:
			// finishAffinity closes this activity and the ones below it in the task that share its
			// affinity, and then AppRestarter.restart is called.
			finishAffinity();
			AppRestarter.restart(HelpActivity.this);
			break;
		default:
			break;
		}
	}
}
