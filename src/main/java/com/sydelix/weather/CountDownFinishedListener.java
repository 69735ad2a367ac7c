/*
 * Single-method callback interface for the moment a countdown finishes.
 */
package com.sydelix.weather;

/** Told when a CountDownView reaches zero. */
public interface CountDownFinishedListener {
	void onCountDownFinished();
}
