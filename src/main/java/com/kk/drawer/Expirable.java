/*
 * Queried by ElementLayer.updateTimedViews for a view's visibility and its expiry at a given time.
 */
package com.kk.drawer;

public interface Expirable {
public boolean isVisible();
public boolean isExpired(long time);
}
