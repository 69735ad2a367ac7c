/*
 * Handles a tap on a contact question: it collapses the activity's expandable layout, shows the
 * question in the header, appends the question to the feedback box, and records the position as
 * selectedIndex for ContactAdapter.
 */
package com.sydelix.weather.activities;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactUsActivity activity;

    ContactItemClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.expandLayout.collapse();
        activity.headerText.setText(((ContactItem) activity.questions.get(position)).text);

        // The check against activity.content stops a question that is already there from being
        // appended again.
        if (!activity.content.contains(((ContactItem) activity.questions.get(position)).text)) {
            activity.feedbackEdit.append(((ContactItem) activity.questions.get(position)).text);
            activity.appendContent(((ContactItem) activity.questions.get(position)).text);
        }
        activity.selectedIndex = position;
    }
}
