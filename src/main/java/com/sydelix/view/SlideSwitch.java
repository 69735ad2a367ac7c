/*
 * A custom-drawn toggle with two looks chosen by shapeType: 1 draws two tracks with "Day" and
 * "24Hr" labels and a thumb over one half, any other value draws a rounded track tinted by
 * trackColor with a square thumb. updateLayout turns the measured size and open into slideRange,
 * thumbX and trackAlpha, which onDraw reads, and onMeasure calls it on each measure. A tap or drag
 * release calls animateTo, which starts a thread running SwitchAnimRunnable with a SwitchHandler.
 * setState sets open, lays out again, repaints from any thread through refresh and notifies the
 * listener. The open flag is saved and restored in a Bundle wrapped around the superclass state.
 */
package com.sydelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sydelix.launcherclock.R;
import com.sydelix.util.DensityUtils;

public class SlideSwitch extends View {

  private static final int defaultColor = Color.parseColor("#ff00ee00");
  /**
   * <p>state==true标志开关执行关于开的逻辑操作， state==false标志开关执行关闭的逻辑操作</p>
   */
  boolean open;

  private int pendingState = 0;

  /**
   * <p>标志开关的背景与形状</p>
   */
  private int shapeType;

  /**
   * <p>按下时的触摸位置</p>
   */
  private int downX;

  /**
   * <p>标志开关所在的矩形位置信息</p>
   */
  private Rect bounds;
  private Rect leftTrack, rightTrack;
  private Rect thumbRect;
  /**
   * Thumb's left x in pixels: 6 when closed and slideRange when open at rest, as set by
   * updateLayout.
   */
  int thumbX;
  int padding;
  /**
   * 0 when closed, 255 when open, as set by updateLayout.
   */
  int trackAlpha;
  private Paint paint;
  private Context context;
  /**
   * Copy of thumbX taken in updateLayout and at touch release; onTouchEvent compares it with half
   * of slideRange.
   */
  int thumbPosition = 6;
  /**
   * Distance from the closed to the open thumb x, derived from the measured size in updateLayout.
   */
  int slideRange;
  private int trackColor;
  private boolean slideEnabled = true;
  SwitchActionListener listener;

  public SlideSwitch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;

    listener = null;

    this.paint = new Paint();
    // 抗锯齿
    this.paint.setAntiAlias(true);

    // attribute 0: background color, 1: initial state, 2: shape type
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.slideswitch);
    // Indexes follow the styleable order; defaults are defaultColor, closed and shapeType 1.
    trackColor = a.getColor(0, defaultColor);
    open = a.getBoolean(1, false);
    shapeType = a.getInt(2, 1);

    a.recycle();
  }

  /**
   * <p>构造函数</p>
   */
  public SlideSwitch(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    this.context = context;
  }

  /**
   * <p>构造函数</p>
   */
  public SlideSwitch(Context context) {
    this(context, null);
    this.context = context;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // 280 by 140 px apply under UNSPECIFIED and act as a cap under AT_MOST.
    int width = measureSize(280, widthMeasureSpec);
    int height = measureSize(140, heightMeasureSpec);

    if (shapeType == 2) {
      // 避免矩形的宽度小于高度
      if (width < height) {
        // Worked: 100 by 140 becomes 280 by 140.
        width = height * 2;
      }
    }
    setMeasuredDimension(width, height);
    // Track and thumb geometry depend on the measured size, so they are derived again on every
    // measure.
    updateLayout();
  }

  public void updateLayout() {
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    bounds = new Rect(0, 0, width, height);
    // Worked: at 280 by 140 the left track is (9,13,132,127) and the right one (143,13,266,127).
    leftTrack = new Rect(9, 13, width / 2 - 8, getMeasuredHeight() - 6 - 5 - 2);
    rightTrack = new Rect(width / 2 + 3, 13, width / 2 + getMeasuredWidth() / 2 - 6 - 8,
        getMeasuredHeight() - 6 - 5 - 2);
    padding = 6;
    // Worked: at 280 by 140, shapeType 1 gives slideRange 140 and any other shape gives 280 - 140
    // + 12 - 6 = 146.
    if (shapeType == 1) {
      // TYPE_WEATHER
      slideRange = width / 2;
    } else {
      // TYPE_SWITCH
      slideRange = width - height + 12 - 6;
    }
    if (open) {
      thumbX = slideRange;
      trackAlpha = 255;
    } else {
      thumbX = 6;
      trackAlpha = 0;
    }
    thumbPosition = thumbX;
  }

  /**
   * <p>测量view的宽度、高度</p>
   */
  public int measureSize(int defValue, int measureSpec) {
    int result = defValue;

    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);

    // UNSPECIFIED keeps defValue; e.g. AT_MOST 200 with default 280 yields 200.
    if (specMode == MeasureSpec.EXACTLY) {
      // 精确模式直接返回测量传尺寸
      result = specSize;
    } else if (specMode == MeasureSpec.AT_MOST) {
      // 不超过测量传尺寸
      result = Math.min(defValue, specSize);
    }
    return result;
  }

  @Override protected void onDraw(Canvas canvas) {
    if (shapeType == 1) {
      // 天气
      int radius;
      // The thumb is a half-width rect shifted by thumbX; at width 280, thumbX 6 gives 9 to 132
      // and thumbX 140 gives 143 to 266, exactly over one track.
      thumbRect = new Rect(thumbX + 3, 13, thumbX + getMeasuredWidth() / 2 - 6 - 8,
          getMeasuredHeight() - 6 - 5 - 2);
      paint.setColor(Color.parseColor("#f4f4f4"));
      // 绘制矩形
      radius = (bounds.height() / 2 - 6);
      canvas.drawRoundRect(new RectF(leftTrack), radius, radius, paint);
      canvas.drawRoundRect(new RectF(rightTrack), radius, radius, paint);

      Paint textPaint = new Paint();
      textPaint.setColor(Color.parseColor("#C7C7C8"));
      textPaint.setAntiAlias(true);
      textPaint.setFilterBitmap(true);
      textPaint.setTextSize(DensityUtils.toPx(context, 12.0F));

      float leftHalfwidth = measureTextWidth(textPaint, "Day");
      float rightHalfWidth = measureTextWidth(textPaint, "24Hr");

      // Each start centres its label in a half: (half width - text width) / 2.
      float leftStart = (getMeasuredWidth() / 2 - leftHalfwidth) / 2.0F;
      float rightStart = (getMeasuredWidth() / 2 - rightHalfWidth) / 2.0F;

      // The ascent-to-descent box is centred vertically, then leading - ascent moves from the box
      // top to the baseline.
      float texty =
          (getMeasuredHeight() - getTextHeight(textPaint)) / 2.0F + getTextBaseline(textPaint);

      // The label on the side away from the thumb is drawn before the thumb and the label on the
      // thumb's side after it in another colour, so the thumb does not hide it; open puts the
      // thumb right, over "24Hr".
      if (open) {
        canvas.drawText("Day", leftStart, texty, textPaint);
      } else {
        canvas.drawText("24Hr", getMeasuredWidth() / 2 + rightStart - 6.0F, texty, textPaint);
      }

      paint.setColor(Color.parseColor("#ffeb3b"));
      radius = (bounds.height() / 2 - 6);
      canvas.drawRoundRect(new RectF(thumbRect), radius, radius, paint);

      textPaint.setColor(Color.parseColor("#474748"));
      if (open) {
        canvas.drawText("24Hr", rightStart + getMeasuredWidth() / 2 - 6.0F, texty, textPaint);
      } else {
        canvas.drawText("Day", leftStart, texty, textPaint);
      }
    } else {
      // 开关
      int radius = bounds.height() / 2 - 6;
      paint.setColor(Color.GRAY);
      canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);

      paint.setColor(trackColor);
      // Opaque when on, clear when off, so the grey shows for off.
      paint.setAlpha(trackAlpha);
      canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);

      // A square of side height - 12, inset 6 px top and bottom, at x = thumbX; e.g. 128 px for
      // height 140.
      thumbRect = new Rect(thumbX, 6, thumbX + bounds.height() - 12, bounds.height() - 6);
      paint.setColor(Color.WHITE);
      canvas.drawRoundRect(new RectF(thumbRect), radius, radius, paint);
    }
  }

  public static float measureTextWidth(Paint paint, String str) {
    return paint.measureText(str);
  }

  public static float getTextHeight(Paint paint) {
    Paint.FontMetrics fm = paint.getFontMetrics();
    return fm.descent - fm.ascent;
  }

  public static float getTextBaseline(Paint paint) {
    Paint.FontMetrics fm = paint.getFontMetrics();
    return fm.leading - fm.ascent;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    boolean result;

    // With sliding off, the default View handling gets the event and no toggle happens here.
    if (!slideEnabled) {
      result = super.onTouchEvent(event);
    } else {
      int action = MotionEventCompat.getActionMasked(event);
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // Raw screen x, so the delta does not depend on where the view sits.
          downX = (int) event.getRawX();
          break;
        case MotionEvent.ACTION_UP:
          int deltaX = (int) (event.getRawX() - downX);

          // No case in this method moves thumbX during the gesture, so the side comes from where
          // the thumb was resting.
          thumbPosition = thumbX;

          // Worked: with slideRange 146, thumbX 146 gives true and thumbX 6 gives false, the
          // threshold being 73.
          boolean currentState = (thumbPosition > slideRange / 2);

          // a tap toggles the state, a drag keeps the side the thumb ended on
          boolean ret;
          // Under 3 px of horizontal movement counts as a tap.
          if (Math.abs(deltaX) < 3) {
            ret = !currentState;
          } else {
            ret = currentState;
          }

          animateTo(ret);
          break;
      }
      // True for every event while enabled, so later events of the gesture, up to ACTION_UP, keep
      // coming here.
      result = true;
    }

    return result;
  }

  final void refresh() {
    // invalidate must be called on the UI thread; postInvalidate is used when the caller is on
    // another thread.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      invalidate();
    } else {
      postInvalidate();
    }
  }

  /**
   * <p>更新开关状态转换时的监听</p>
   */
  public void setSlideListener(SwitchActionListener listener) {
    this.listener = listener;
  }

  public void animateTo(boolean state) {
    SwitchHandler handler = new SwitchHandler(this);

    // Each call starts a new thread; the runnable gets the target state and a handler built for
    // this view.
    new Thread(new SwitchAnimRunnable(this, state, handler)).start();
  }

  /**
   * <p>设置开关当前的状态</p>
   */
  public void setState(boolean state) {

    open = state;

    // updateLayout snaps thumbX and trackAlpha to the new state's resting values before the
    // repaint; the listener then runs on the caller's thread.
    updateLayout();
    refresh();

    if (listener != null) {
      if (open) {
        listener.onSwitchOn();
      } else {
        listener.onSwitchOff();
      }
    }
  }

  public void setShapeType(int shapeType) {
    // Neither measures nor repaints; the new shape shows after the next layout and draw.
    this.shapeType = shapeType;
  }

  /**
   * <p>动态设置开关禁止或启动状态</p>
   */
  public void setSlideable(boolean slideable) {
    slideEnabled = slideable;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    Bundle b;

    // Only a Bundle is unwrapped; any other state goes to the superclass unchanged.
    if (state instanceof Bundle) {
      b = (Bundle) state;

      boolean isOpen = b.getBoolean("isOpen");

      open = isOpen;

      // The superclass must get back its own saved state, not the wrapping Bundle.
      state = b.getParcelable("instanceState");
    }

    super.onRestoreInstanceState(state);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Bundle b = new Bundle();

    Parcelable instanceState = super.onSaveInstanceState();
    b.putParcelable("instanceState", instanceState);

    b.putBoolean("isOpen", open);

    return b;
  }
}
