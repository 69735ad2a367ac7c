/*
 * A FrameLayout that shows an inflated layout with a pop text, a glint image, a button and a
 * spinning image, and drives them through ValueAnimators whose update and end listeners are
 * separate classes given this view. An endless spin starts in init and is cancelled on detach;
 * pulse, fadeOut and fadeIn run one-shot animations. nextRandomSelection picks a background index
 * from 1 to 8 different from the last one, and saveWeatherBackground writes it with fixed flags to
 * preferences. onLayout places the content below a top offset derived from screen height and
 * density.
 */
package com.sydelix.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.online.DefaultWeaBgDetailUI;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.CityUtils;

public class LuckyView extends FrameLayout {

  TextView popText;
  ImageView glintImage;
  ImageView buttonImage;
  ImageView spinImage;

  private View contentView;
  private Paint paint;
  private ValueAnimator fadeOutAnimator;
  private ValueAnimator fadeInAnimator;

  ValueAnimator spinAnimator;

  /**
   * Kept for onLayout's screen height lookup and for the preference writes.
   */
  Context context;

  RotateAnimation rotateAnimation;

  int selectedIndex = 0;
  boolean spinning = false;
  /**
   * Starts at 1, so the first pick avoids 1.
   */
  int currentSelection = 1;

  Handler handler = new Handler();
  SwitchStateListener callback;

  public LuckyView(Context context) {
    super(context);
    init(context, null);
  }

  public LuckyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void setCallBack(SwitchStateListener callBack) {
    this.callback = callBack;
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    final float scale = getResources().getDisplayMetrics().density;
    View content = getChildAt(0);
    // Worked: screen height 1920 and density 3.0 give 192 + 0.4 * 3 * 44 = 244.8, truncated to 244
    // px.
    int toTop = (int) (CityUtils.screenHeight(context) * 0.1 + 0.4 * scale * 44.0);
    // Only child 0 is laid out; it keeps this view's width and height but moves down by toTop, so
    // its lowest toTop pixels lie past this view's bottom.
    content.layout(0, toTop, right - left, bottom - top + toTop);
  }

  private void init(Context context, AttributeSet attrs) {
    this.context = context;
    // Inflated with a null root, so the layout file's root params are dropped and addView below
    // supplies FrameLayout defaults.
    contentView = LayoutInflater.from(context).inflate(R.layout.layout_lucky, null);

    popText = (TextView) contentView.findViewById(R.id.lucky_pop);
    glintImage = (ImageView) contentView.findViewById(R.id.lucky_glint);
    buttonImage = (ImageView) contentView.findViewById(R.id.lucky_btn);
    spinImage = (ImageView) contentView.findViewById(R.id.lucky_spin);

    glintImage.setScaleX(0.66f);
    glintImage.setScaleY(0.66f);
    buttonImage.setScaleX(0.66f);
    buttonImage.setScaleY(0.66f);
    spinImage.setScaleX(0.66f);
    spinImage.setScaleY(0.66f);

    addView(contentView);

    startSpinning();

    // Rotates 500 degrees about the centre, the pivot being half the view's own width and height,
    // slowing toward the end over 500 ms.
    rotateAnimation = new RotateAnimation(0f, 500f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);

    rotateAnimation.setInterpolator(new DecelerateInterpolator());
    rotateAnimation.setDuration(500);

    paint = new Paint();
    paint.setAntiAlias(true);

    buttonImage.setOnClickListener(new LuckyClickListener(this));

    popText.setOnClickListener(new LuckyViewClickListener(this));
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The endless spin would otherwise hold this view once its screen is gone.
    spinAnimator.cancel();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  final int randomBelow(int i) {
    // Returns 0 to i - 1, e.g. 0 to 7 for i = 8, because Math.random is below 1 and the cast
    // truncates.
    return (int) (Math.random() * i);
  }

  // picks a value from 1 to 8 that differs from the current one
  final int nextRandomSelection() {
    int next;
    do {
      // Draws 0 to 7 and retries while the shifted value would equal currentSelection; e.g. with
      // currentSelection 3 a draw of 2 repeats, a draw of 5 returns 6.
      next = (int) (Math.random() * 8.0);
    } while (next + 1 == currentSelection);

    next++;
    // Stored so the next call avoids it and saveWeatherBackground writes it.
    currentSelection = next;

    return currentSelection;
  }

  final void saveWeatherBackground() {
    PrefsUtil.putInt(context, "bg_is_color", 1);
    // The saved index is whatever the last nextRandomSelection returned, or 1 if it has not run.
    PrefsUtil.putInt(context, DefaultWeaBgDetailUI.BG_INDEX_KEY, currentSelection);

    PrefsUtil.putBoolean(context, "isWeabg", true);
    PrefsUtil.putString(context, "detailTomButDownAlyfoWeaBg", "iscunse");
  }

  final void pulse() {
    ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
    va.setDuration(500);
    // One repeat in REVERSE mode runs 0 to 1 and back, 1000 ms in all.
    va.setRepeatCount(1);
    va.setRepeatMode(ValueAnimator.REVERSE);
    va.setInterpolator(new AnticipateInterpolator());
    va.addUpdateListener(new LuckyViewTranslateListener(this));
    va.addListener(new LuckyViewRepeatListener(this));
    va.start();
  }

  final void fadeOut() {
    // Each call makes a new animator and overwrites the field; an earlier one still running is not
    // cancelled here.
    fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
    fadeOutAnimator.setDuration(500);
    fadeOutAnimator.addUpdateListener(new LuckyViewFadeOutUpdater(this));
    fadeOutAnimator.addListener(new LuckyViewSlideStartListener(this));
    fadeOutAnimator.start();
  }

  final void fadeIn() {
    fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
    fadeInAnimator.setDuration(500);
    fadeInAnimator.addUpdateListener(new LuckyViewFadeInUpdater(this));
    fadeInAnimator.addListener(new LuckyViewSlideEndListener(this));
    fadeInAnimator.start();
  }

  private void startSpinning() {
    spinAnimator = ValueAnimator.ofFloat(0f, 1f);
    spinAnimator.setDuration(1200);
    // With INFINITE repeats the animator never ends by itself, restarting from 0 every 1200 ms;
    // only cancel stops it.
    spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
    spinAnimator.setRepeatMode(ValueAnimator.RESTART);
    spinAnimator.setInterpolator(new DecelerateInterpolator());
    spinAnimator.addUpdateListener(new LuckyViewScaleUpdateListener(this));
    spinAnimator.addListener(new LuckyViewShowListener(this));
    spinAnimator.start();
  }
}
