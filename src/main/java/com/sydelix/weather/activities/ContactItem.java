/*
 * Text and icon resource of one contact question row; ContactAdapter shows it and
 * ContactItemClickListener reads its text.
 */
package com.sydelix.weather.activities;

public class ContactItem {
    String text;
    int iconRes;

    final ContactUsActivity activity;

    public ContactItem(ContactUsActivity activity, String text, int iconRes) {
        this.activity = activity;
        this.text = text;
        this.iconRes = iconRes;
    }
}
