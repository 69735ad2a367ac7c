/*
 * Rotates the image either to an angle read from a variable on each isVisible call, or back and
 * forth between a minimum and maximum angle by a fixed step. bindElement picks the mode and runs
 * one isVisible pass. applyRotation calls setRotation only when the value has changed and reports
 * whether it did.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.kk.drawer.VariableSource;
import com.kk.drawer.resource.ExpressionCalculator;
import com.kk.drawer.xml.XmlElement;

/**
 * 指针控件
 */
public class RotateImageView extends BaseImageView {
	private int minAngle;
	private int maxAngle;

	String rotateKey;
	boolean useFixed;
	float step;
	float currentRotation;

	float angle;
	boolean reversing;

	public RotateImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RotateImageView(Context context, XmlElement element, VariableSource source) {
		super(context, element, source);
	}

	@Override
	public void bindElement(XmlElement e) {
		super.bindElement(e);

		// Field initialisers would run after this call from the super constructor, so the
		// default is set here.
		useFixed = true;
		if (imageElement != null) {
			this.angle = imageElement.getAngleMin();

			this.minAngle = this.imageElement.getAngleMin();

			this.maxAngle = this.imageElement.getAngleMax();

			this.rotateKey = this.imageElement.getAngle();

			// 最小角度不为0且最大角度不为360时，在范围内来回转动，rotateKey 作为步长
			if (this.minAngle != 0 && this.maxAngle != 360) {
				useFixed = false;
				this.step = ExpressionCalculator.calculateFloat(rotateKey);
			}

			this.isVisible();
		}
	}

	@Override
	public boolean isVisible() {
		boolean requestLayout = false;

		super.isVisible();

		// 在角度范围内来回转动
		if (!useFixed) {
			// e.g. min 10, max 50, step 15: 25, 40, then 55 is clamped to 50 and the sweep turns
			// back.
			if (reversing) {
				angle -= step;

				if (angle < minAngle) {
					reversing = !reversing;

					angle = minAngle;
				}
			} else {
				angle += step;

				if (angle > maxAngle) {
					reversing = !reversing;

					angle = maxAngle;
				}
			}

			requestLayout = applyRotation(angle);

		} else {
			// 使用固定值，只有设置值的时候才会发生变化
			if (rotateKey != null) {
				requestLayout = applyRotation(ExpressionCalculator.calculateFloat(dataSource.getVariable(rotateKey)));
			}
		}

		return requestLayout;
	}

	protected boolean applyRotation(float rotation) {
		// 角度未变化时不需要重新绘制
		boolean requestLayout;
		// This is an exact float comparison; currentRotation starts at 0, so a first angle of 0
		// does not call setRotation.
		if (this.currentRotation != rotation) {
			currentRotation = rotation;

			setRotation(rotation);

			requestLayout = true;
		} else {
			requestLayout = false;
		}
		return requestLayout;
	}

	@Override
	public void recycleImage() {
		this.recycleDrawable(getDrawable());
	}
}
