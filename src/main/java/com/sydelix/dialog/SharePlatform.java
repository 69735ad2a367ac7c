/*
 * Holds one share target: the name and icon shown in the share list, and the package and class
 * name of the app component that the share is sent to.
 */
package com.sydelix.dialog;

public class SharePlatform {

    public String name;
    public int iconRes;
    public String packageName;
    public String className;

    public SharePlatform(ShareDialog _dialog, int _iconRes, String _name, String _packageName,
                         String _className) {
        dialog = _dialog;
        iconRes = _iconRes;
        name = _name;
        packageName = _packageName;
        className = _className;
    }

    final ShareDialog dialog;

}
