/*
 * Receives outcomes from LocationTracker: a found place, a timeout, or both providers disabled.
 */
package com.sydelix.city;

public interface LocationCallback {
	abstract public void onLocationFound(LocationPlace place);

	abstract public void onLocationTimeout();

	abstract void onLocationDisabled();
}
