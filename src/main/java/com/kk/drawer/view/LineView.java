/*
 * Moves an image view across a rectangle by changing its left or top margin on each isVisible
 * call, wrapping around or bouncing according to the run type, and can also flip through a list of
 * frame images. bindElement reads the type, bounds, frame interval, speeds and image list from the
 * element. isVisible then advances either the frame or the position. Bounds, speeds and the last
 * applied margins are kept in fields between calls.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.drawer.VariableSource;
import com.kk.drawer.resource.ExpressionCalculator;
import com.kk.drawer.resource.NumberParser;
import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.xml.XmlElement;

import java.util.Iterator;
import java.util.List;

/**
 * 线性移动
 * 左右移动，上下移动
 * 
 * 每一个Frame都是图片
 */
public class LineView extends BaseImageView {
	// 移动方式，取值见 setType
	int moveType;

	/**
	 * Bounds are in unscaled units and are multiplied by density before being compared with pixel
	 * margins. Fields that bindElement sets (from the super constructor) have no initialisers,
	 * which would run after it.
	 */
	RectF bounds;
	int frameCount;
	int frameIndex;
	private List drawables;

	/**
	 * Refresh calls per frame change, at least 1 when set from a string; tick counts up to it.
	 */
	int times;

	int tick;

	/**
	 * Margins last applied, used to skip setLayoutParams when nothing moved.
	 */
	int lastLeft, lastTop;

	/**
	 * Direction flag for the bouncing types 2 and 5.
	 */
	boolean reverse;

	// 为 true 时不改变位置
	boolean fixed;

	/**
	 * Pixels moved per call; values parsed at bind time are used as given, while expression values
	 * are multiplied by density.
	 */
	float speedX, speedY;

	public LineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineView(Context context, XmlElement element, VariableSource source) {
		super(context, element, source);
	}

	/**
	 * 边界范围
	 * 
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 */
	public void setBounds(float left, float top, float width, float height) {
		bounds = new RectF(left, top, left + width, top + height);
	}

	@Override
	public void bindElement(XmlElement e) {
		super.bindElement(e);

		if (imageElement != null) {
			setType(imageElement.getRunType());

			setBounds(e.getLeft(), e.getTop(), e.getRight(), e.getBottom());

			// 移动范围与控件大小相同时，位置不再变化
			if (this.bounds.width() == e.getWidth() && this.bounds.height() == e.getHeight()) {
				fixed = true;
			}

			if (imageElement != null) {
				this.setTimes(imageElement.getDigit());

				this.speedX = NumberParser.parseFloatDefault(imageElement.getSetpX());
				this.speedY = NumberParser.parseFloatDefault(imageElement.getSetpY());

				this.setDrawable(ResourceLoader.loadDrawableList(getContext(), dataSource.getPlatform(), imageElement.getSrc(),
						imageElement.getSrcLength()));
			}
		}
	}

	/**
	 * 每隔多少次刷新切换一帧
	 * 
	 * @param time
	 */
	public void setTimes(String time) {
		// A non-numeric string keeps the previous value, which then falls back to 1 if it is not
		// positive.
		try {
			times = Integer.parseInt(time);
		} catch (NumberFormatException e) {
		}

		if (times <= 0) {
			times = 1;
		}
	}

	/**
	 * 每隔多少次刷新切换一帧
	 * 
	 * @param times
	 */
	public void setTimes(int times) {
		this.times = times;
	}

	public void setDrawable(List drawables) {
		this.drawables = drawables;

		if (drawables != null) {
			frameCount = drawables.size();
		} else {
			frameCount = 0;
		}

		// 先显示第一帧
		if (frameCount > 0) {
			setImageDrawable((Drawable) drawables.get(0));
		}
	}

	public void setType(String type) {
		if ("left2right".equalsIgnoreCase(type)) {
			moveType = 0;
		} else if ("right2left".equalsIgnoreCase(type)) {
			moveType = 1;
		} else if ("leftright".equalsIgnoreCase(type)) {
			moveType = 2;
		} else if ("top2bottom".equalsIgnoreCase(type)) {
			moveType = 3;
		} else if ("bottom2top".equalsIgnoreCase(type)) {
			moveType = 4;
		} else if ("topbottom".equalsIgnoreCase(type)) {
			moveType = 5;
		} else {
			moveType = 0;
		}
	}

	@Override
	public boolean isVisible() {
		boolean returnValue = true;

		super.isVisible();

		tick++;

		float density = dataSource.getDensity();

		// When a frame is due and there are at least two frames, only the frame changes on this
		// call and the position is left as it is.
		if (tick >= times) {
			tick = 0;

			// 显示闪烁
			if (frameCount > 1) {
				// frameIndex wraps to 0 after the last frame, e.g. with 3 frames it shows 0, 1, 2,
				// 0.
				if (frameIndex < 0 || frameIndex >= frameCount) {
					frameIndex = 0;

				}

				setImageDrawable((Drawable) drawables.get(frameIndex));

				frameIndex++;

				return returnValue;
			}
		}

		// A fixed view reports no change unless a frame was switched above.
		if (this.fixed) {
			return false;

		}

		// 有实时变化的量
		if (ExpressionCalculator.hasOperator(this.imageElement.getSetpX())) {
			this.speedX = density * ExpressionCalculator.calculateFloat(dataSource.getVariable(this.imageElement.getSetpX()));
		}

		if (ExpressionCalculator.hasOperator(this.imageElement.getSetpY())) {
			this.speedY = density * ExpressionCalculator.calculateFloat(dataSource.getVariable(this.imageElement.getSetpY()));
		}

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

		if (params == null) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}

		int left = params.leftMargin;
		int top = params.topMargin;

		switch (moveType) {
		case 0:
			// Adding a float speed to an int narrows the result, so fractional parts are
			// truncated; e.g. left 10 plus speed 2.7 gives 12.
			left += speedX;

			// Passing the right edge jumps back to the left edge, giving a one-way loop.
			if (left >= bounds.right * density) {
				left = (int) (bounds.left * density);
			}
			break;

		case 1:
			left -= speedX;

			if (left < bounds.left * density) {
				left = (int) (bounds.right * density);
			}
			break;

		// Bouncing: at either edge the margin is clamped to that edge and the direction flips.
		case 2:
			if (reverse) {
				left -= speedX;

				if (left < bounds.left * density) {
					left = (int) (bounds.left * density);
					reverse = !reverse;
				}
			} else {
				left += speedX;

				if (left >= bounds.right * density) {
					left = (int) (bounds.right * density);
					reverse = !reverse;
				}
			}
			break;

		case 3:
			top += speedY;

			if (top >= bounds.bottom * density) {
				top = (int) (bounds.top * density);
			}

			break;

		case 4:
			top -= speedY;

			if (top < bounds.top * density) {
				top = (int) (bounds.bottom * density);
			}
			break;

		case 5:
			// In this type the forward direction moves up and reverse moves down.
			if (reverse) {
				top += speedY;

				if (top >= bounds.bottom * density) {
					top = (int) (bounds.bottom * density);
					reverse = !reverse;
				}
			} else {
				top -= speedY;

				if (top < bounds.top * density) {
					top = (int) (bounds.top * density);
					reverse = !reverse;
				}
			}
			break;
		}

		// 有可能两者都没有变，比如反转后正好没变化，此时，没有必要重新渲染了，会闪。
		if (left == lastLeft && top == lastTop) {
			returnValue = false;
		} else {
			lastLeft = left;
			lastTop = top;

			params.leftMargin = left;
			params.topMargin = top;

			setLayoutParams(params);
		}

		return returnValue;
	}

	@Override
	public void recycleImage() {
		this.imageElement = null;

		for (Iterator it = drawables.iterator(); it.hasNext();) {
			Drawable d = (Drawable) it.next();

			this.recycleDrawable(d);
		}

		this.recycleDrawable(getDrawable());
	}
}
