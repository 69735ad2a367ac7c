/*
 * Stand-in for the Baidu location SDK's listener (see BDLocation): receives each fix.
 */
package com.baidu.location;

public interface d {
    void a(BDLocation location);
}
