/*
 * Shows a four-page help guide in a ViewPager whose pages are built in code. Each page inflates
 * the same item layout, sets a background bitmap decoded to fit its image view, and adds a colored
 * title bar and positioned text views. A row of four dot indicators is kept in step with the pager
 * through onPageSelected. The last page has a button that finishes this task's activities and goes
 * home, and the back key finishes the screen. Pages and indicators are built before the adapter is
 * set, and swipe-back is turned off.
 */
package com.sydelix.weather.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.util.Analytics;
import com.sydelix.util.CityUtils;
import com.sydelix.util.ViewCapture;
import com.sydelix.weather.BaseActivity;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements
OnPageChangeListener,OnClickListener {
	private ViewPager viewPager;
	/**
	 * Filled by initPages with the four page layouts, in pager order.
	 */
	List pages;
	/**
	 * Same order as pages: index i is the dot for page i.
	 */
	private List indicators;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.fbhelp);
		setSwipeBackEnable(false);

		pages = new ArrayList();
		indicators = new ArrayList();

		viewPager = (ViewPager) findViewById(R.id.help_viewpager);
		// Pages and dots are created before the adapter is set; page order comes from the add
		// calls at the end of initPages.
		initPages();
		initIndicators();
		Analytics.reportEvent(this, "Help_Watch", 1);

		viewPager.setAdapter(new HelpPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){       
        // Back finishes the activity, and the key event is still passed on to super afterwards.
        if(KeyEvent.KEYCODE_BACK == keyCode){    
            finish();
        }    
        return super.onKeyDown(keyCode, event); 
    }

	/**
	 * Builds a full-width bar in the given color with the app name centered in white; its height
	 * and text size come from dimension resources.
	 */
	public View createColorBar(Context context, String color) {
		TextView colorView = new TextView(context);
		// Color.parseColor throws IllegalArgumentException on a string it can't read; every caller
		// here passes a "#RRGGBB" form.
		colorView.setBackgroundColor(Color.parseColor(color));
		colorView.setText(context.getString(R.string.app_name));
		colorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
				R.dimen.guide_text_size2));
		colorView.setTextColor(Color.parseColor("#FFFFFF"));
		colorView.setGravity(Gravity.CENTER);
		colorView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) getResources()
						.getDimension(R.dimen.guide_title_view)));
		return colorView;
	}

	/**
	 * textSize is in pixels, as getDimension gives it. isFakeBoldText turns on fake bold through the
	 * text paint.
	 */
	public TextView createText(Context context, String body, String color,
			int textSize, boolean isFakeBoldText) {
		TextView textView = new TextView(context);
		textView.setText(body);
		textView.setTextColor(Color.parseColor(color));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setLayoutParams(new LayoutParams(
			 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView.getPaint().setFakeBoldText(isFakeBoldText);
		return textView;
	}

	/**
	 * Margins are in pixels. With Gravity.NO_GRAVITY a view sits at the top left, offset by both
	 * margins. With CENTER_HORIZONTAL it is centered across the width and still moved down by
	 * topMargin.
	 */
	public FrameLayout.LayoutParams createLayoutParams(int topMargin,
			int leftMargin, int gravity) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = topMargin;
		lp.leftMargin = leftMargin;
		lp.gravity = gravity;
		return lp;
	}

	/**
	 * The target width and height come from BitmapCommonUtils.optimizeMaxSizeByView, called once
	 * for each value.
	 */
	private Bitmap loadBitmap(int i, ImageView view) {
		return ViewCapture.decodeBitmap(this, i,
				BitmapCommonUtils.optimizeMaxSizeByView(view, 0, 0).getWidth(),
				BitmapCommonUtils.optimizeMaxSizeByView(view, 0, 0)
						.getHeight());
	}

	public void initPages() {
		// --第一页--//
		FrameLayout layout1 = (FrameLayout) getLayoutInflater().inflate(
				R.layout.help_item, null);
		ImageView iv1 = (ImageView) layout1.findViewById(R.id.help_iv);
		iv1.setImageBitmap(loadBitmap(R.drawable.firstpage_bg, iv1));
		// Views added after inflation draw over the inflated image, because a FrameLayout draws
		// its children in the order they were added.
		layout1.addView(createColorBar(this, "#5677fc"));
		// On the first page both texts are centered horizontally; their top offsets come from
		// guide_text_top1 and guide_text_top2.
		layout1.addView(
				createText(this, getResources().getString(R.string.guide_fisrt_text1),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size2), true),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top1),0, Gravity.CENTER_HORIZONTAL));
		layout1.addView(
				createText(this, getResources().getString(R.string.guide_fisrt_text2),
						"#F13F5C", (int) getResources().getDimension(
								R.dimen.guide_text_size2), false),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top2), 0, Gravity.CENTER_HORIZONTAL));

		// --第二页--//
		FrameLayout layout2 = (FrameLayout) getLayoutInflater().inflate(
				R.layout.help_item, null);
		ImageView iv2 = (ImageView) layout2.findViewById(R.id.help_iv);
		iv2.setImageBitmap(loadBitmap(R.drawable.secondpage_bg, iv2));
		layout2.addView(createColorBar(this, "#5677fc"));
		layout2.addView(
				createText(this, getResources().getString(R.string.guide_second_text1),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size2), true),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top1), (int)getResources().getDimension(R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		layout2.addView(
				createText(this, getResources().getString(R.string.guide_second_text2),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size1), false),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top2), (int)getResources().getDimension(R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		layout2.addView(
				createText(this, getResources().getString(R.string.guide_second_text3),
						"#949494", (int) getResources().getDimension(
								R.dimen.guide_text_size1), false),
				createLayoutParams((int)(getResources().getDimension(R.dimen.guide_text_top3)*20), (int)(getResources().getDimension(R.dimen.guide_text_left)*6), Gravity.NO_GRAVITY));

		// --第三页--//
		FrameLayout layout3 = (FrameLayout) getLayoutInflater().inflate(
				R.layout.help_item, null);
		ImageView iv3 = (ImageView) layout3.findViewById(R.id.help_iv);
		iv3.setImageBitmap(loadBitmap(R.drawable.thirdpage_bg, iv3));
		layout3.addView(createColorBar(this, "#5677fc"));
		layout3.addView(
				createText(this, getResources().getString(R.string.guide_third_text1),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size2), true),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top1), (int)getResources().getDimension(R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		layout3.addView(
				createText(this, getResources().getString(R.string.guide_third_text2),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size1), false),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top2), (int)getResources().getDimension(R.dimen.guide_text_left), Gravity.NO_GRAVITY));

		// --第四页--//
		FrameLayout layout4 = (FrameLayout) getLayoutInflater().inflate(
				R.layout.help_item, null);

		ImageView iv4 = (ImageView) layout4.findViewById(R.id.help_iv);
		iv4.setImageBitmap(loadBitmap(R.drawable.fourpage_bg, iv4));
		layout4.addView(createColorBar(this, "#5677fc"));
		layout4.addView(
				createText(this, getResources().getString(R.string.guide_four_text1),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size2), true),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top1), (int)getResources().getDimension(R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		layout4.addView(
				createText(this, getResources().getString(R.string.guide_four_text2),
						"#096FC7", (int) getResources().getDimension(
								R.dimen.guide_text_size1), false),
				createLayoutParams((int)getResources().getDimension(R.dimen.guide_text_top2), (int)getResources().getDimension(R.dimen.guide_text_left), Gravity.NO_GRAVITY));
		
		// Only the fourth page makes help_btn visible and sets a listener on it.
		Button btn = (Button)layout4.findViewById(R.id.help_btn);
		btn.setVisibility(View.VISIBLE);
		
		btn.setOnClickListener(this);
		
		// The add order here is the order of the pages in the pager.
		pages.add(layout1);
		pages.add(layout2);
		pages.add(layout3);
		pages.add(layout4);
	}

	public void initIndicators() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.help_linear);
		// Every dot gets its own copy of one params object with weight 1.0, so the dots split the
		// row evenly and only the later ones take the left margin.
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F);
		// The count is fixed at 4, matching the four pages added in initPages; dot 0 starts
		// selected because the pager opens on page 0.
		for (int i = 0; i < 4; ++i) {
			ImageView imageView = new ImageView(this);

			if (i == 0) {
				imageView.setBackgroundResource( R.drawable.helppage_select);
			} else {
				imageView.setBackgroundResource( R.drawable.helppage);
			}
			if (i != 0)
				params.leftMargin = 15;
			ll.addView(imageView, new LayoutParams(params));
			indicators.add(imageView);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Example: selecting page 2 gives dot 2 the selected drawable and resets dots 0, 1 and 3
		// to the plain one.
		for(int i=0; i<indicators.size(); ++i){
			if (i == position){
				((ImageView) indicators.get(i)).setBackgroundResource( R.drawable.helppage_select);
			}
			else
			{
				((ImageView) indicators.get(i)).setBackgroundResource( R.drawable.helppage);
			}
		}
		
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_btn:
			// finishAffinity needs API level 16 or later, and the NewApi lint check is suppressed
			// on this method; goHome runs after the activities have been asked to finish.
			finishAffinity();
			CityUtils.goHome(this);
			break;
		}
	}
}
