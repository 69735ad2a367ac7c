/*
 * Stand-in for the Baidu location SDK's location modes (see BDLocation).
 */
package com.baidu.location;

public enum r {
    Hight_Accuracy, Battery_Saving, Device_Sensors
}
