/*
 * Stand-in for the Baidu location SDK's listener (see BDLocation): receives each fix.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
