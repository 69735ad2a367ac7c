/*
 * Plain holder for one About row's title and info text, which AboutAdapter reads when it binds the
 * row.
 */
package com.sydelix.weather.activities;

class AboutItem {

    final AboutActivity activity;
    public String title;
    public String info;

    public AboutItem(AboutActivity activity, String title, String info) {
        this.activity = activity;
        this.title = title;
        this.info = info;
    }
}
