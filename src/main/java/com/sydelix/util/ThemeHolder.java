/*
 * Gives static access to the shared Theme object held in Theme.instance.
 */
package com.sydelix.util;

public class ThemeHolder {

    public static Theme getInstance() {
        return Theme.instance;
    }
}
