/*
 * A RelativeLayout that inflates a frame holding a header slot and a content slot, fills them from
 * two layout resources named in XML attributes, and hides the content until the header is clicked.
 * expandView measures the content at the current width with unbounded height, sets its height to
 * zero and runs ExpandAnimation up to the measured value. collapseView runs CollapseAnimation from
 * the current measured height. Both swap the arrow drawable and use animationDuration, which init
 * sets only outside edit mode; the one-argument constructor skips init, so the slots, arrow and
 * duration stay null there.
 */
package com.sydelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sydelix.launcherclock.R;

public class ExpandableLayout extends RelativeLayout {
	FrameLayout contentLayout;
	Integer animationDuration;
	Boolean expanded = false;
	Boolean animating = false;
	private ImageView arrowImage;

	private FrameLayout headerLayout;

	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public ExpandableLayout(Context context) {
		super(context);
	}

	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs) {
		// With this as root, the frame is attached to this layout and this layout is returned, so
		// the lookups below search its children.
		View rootView = inflate(context, R.layout.cs_pro_expandable, this);

		headerLayout = (FrameLayout) rootView
				.findViewById(R.id.view_expandable_headerlayout);
		contentLayout = (FrameLayout) rootView
				.findViewById(R.id.view_expandable_contentLayout);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ExpandableLayout);

		// attribute 0: header layout, 1: content layout, 2: duration
		int headerResID = a.getResourceId(0, -1);
		int contentResID = a.getResourceId(1, -1);

		if (headerResID == -1 || contentResID == -1) {
			// Recycled before throwing so the styled attributes are released on the failure path
			// too.
			a.recycle();
			throw new IllegalArgumentException(
					"HeaderLayout and ContentLayout cannot be null!");
		}

		// In the layout editor only the empty frame is shown: duration, header, content and click
		// listener are all skipped.
		if (!isInEditMode()) {
			// Without a duration attribute the platform's short animation time is used.
			animationDuration = a.getInt(
					2,
					getContext().getResources().getInteger(
							android.R.integer.config_shortAnimTime));

			// A null root gives a detached view, so its layout params are set by hand before it is
			// added.
			View header = inflate(context, headerResID, null);
			arrowImage = (ImageView) header.findViewById(R.id.cs_header_iv);
			header.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			headerLayout.addView(header);

			View content = inflate(context, contentResID, null);
			content.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			contentLayout.addView(content);

			contentLayout.setVisibility(View.GONE);

			headerLayout.setOnClickListener(new ExpandClickListener(this));
		}
		a.recycle();
	}

	final void expandView(View v) {

		arrowImage.setImageResource(R.drawable.direction_up);
		// EXACTLY at this layout's width with UNSPECIFIED height gives the full height the content
		// wants, even while it is GONE.
		v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = v.getMeasuredHeight(); 
		// Height goes to zero before VISIBLE so the first frame shows nothing and the animation
		// grows it to the measured value.
		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);
		Animation a = new ExpandAnimation(this, v, height);
		a.setDuration(animationDuration);
		v.startAnimation(a);
	}

	final void collapseView(View v) {
		arrowImage.setImageResource(R.drawable.direction_down);
		// Uses the last measured height, so the content must have been measured, e.g. by
		// expandView or a layout pass.
		int height = v.getMeasuredHeight();
		Animation a = new CollapseAnimation(this, v, height);
		a.setDuration(animationDuration);
		v.startAnimation(a);
	}

	public FrameLayout getHeaderLayout() {
		return headerLayout;
	}

	public FrameLayout getContentLayout() {
		return contentLayout;
	}

	public void collapse() {
		// Runs only while expanded is false, sets it true and posts a reset to false after
		// animationDuration, so a second call within that window does nothing; new Handler() needs
		// a Looper on the calling thread.
		if (expanded == false) {
			collapseView(contentLayout);
			expanded = true;

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					expanded = false;
				}
			}, animationDuration);
		}
	}

}
