/*
 * Small working replacement for the Umeng feedback SDK's user info (see FeedbackAgent): the
 * user's contact details by kind ("email", "phone").
 */
package com.umeng.fb.model;

import java.util.Map;

public class UserInfo {
    private Map contact;

    public Map getContact() {
        return contact;
    }

    public void setContact(Map contact) {
        this.contact = contact;
    }
}
