/*
 * Plain stand-in for the Adjust attribution SDK (an analytics service, not rebuilt here): it
 * keeps the configuration it is started with and sends nothing.
 */
package com.adjust.sdk;

public class Adjust {
    static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }
}
