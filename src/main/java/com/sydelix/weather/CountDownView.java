/*
 * Shows a seconds countdown in the remaining_seconds TextView, which is found after XML inflation,
 * so the view must be inflated before start is used. start makes the view visible and hands the
 * count to updateSeconds. That method shows the value, replays the exit animation and posts a TICK
 * message on tickHandler one second later. When the count reaches zero, the view hides and the
 * listener is told. stop cancels the pending TICK and hides the view without telling the listener.
 */
package com.sydelix.weather;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

public class CountDownView extends FrameLayout {

	int remainingSeconds = 0;
	private TextView remainingSecondsView;
	private CountDownFinishedListener finishedListener;
	private final Handler tickHandler = new TickHandler(this);
	private Animation exitAnimation;

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);

		exitAnimation = AnimationUtils.loadAnimation(context,
				R.anim.count_down_exit);
	}

	public boolean isCounting() {
		return remainingSeconds > 0;
	}

	final void updateSeconds(int value) {
		remainingSeconds = value;
		if (remainingSeconds == 0) {
			setVisibility(View.INVISIBLE);
			if (finishedListener != null) {
				finishedListener.onCountDownFinished();
			}
		} else {
			// The configuration locale is used, so the digits follow the device's number format.
			String formattedSeconds = String.format(getResources()
					.getConfiguration().locale, "%d", value);

			remainingSecondsView.setText(formattedSeconds);

			// Resetting and clearing first makes the animation replay from its start on every tick
			// instead of continuing.
			exitAnimation.reset();
			remainingSecondsView.clearAnimation();
			remainingSecondsView.startAnimation(exitAnimation);

			tickHandler.sendEmptyMessageDelayed(TICK, 1000);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		remainingSecondsView = (TextView) findViewById(R.id.remaining_seconds);
	}

	public void setCountDownFinishedListener(
			CountDownFinishedListener value) {
		finishedListener = value;
	}

	public void start(int seconds) {
		// A zero or negative count is ignored and leaves the view as it was.
		if (seconds > 0) {
			setVisibility(View.VISIBLE);
			updateSeconds(seconds);
		}
	}

	public void stop() {
		// The count is zeroed directly rather than through updateSeconds, so no finished callback
		// fires.
		if (remainingSeconds > 0) {
			remainingSeconds = 0;
			tickHandler.removeMessages(TICK);
			setVisibility(View.INVISIBLE);
		}
	}

	private static final int TICK = 1;
}
