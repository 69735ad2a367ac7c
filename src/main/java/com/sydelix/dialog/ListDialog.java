/*
 * Translucent dialog that shows a titled list backed by a caller-supplied adapter. The constructor
 * only stores the title and adapter. onCreate inflates the layout, binds both, and attaches a root
 * touch listener that dismisses the dialog on touches outside contentView. show plays entry
 * animations on the content and root views.
 */
package com.sydelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

public class ListDialog extends Dialog {

    private String title;
    private TextView titleView;
    private ListView listView;
    private BaseAdapter adapter;
    private Context context;
    /**
     * Package-visible so ListDialogTouchListener can read its bounds.
     */
    View contentView;
    private View rootView;

    public ListDialog(Context context, String title, BaseAdapter adapter) {
        super(context, android.R.style.Theme_Translucent);
        this.context = context;
        this.title = title;
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setup_list);
        // The casts require both ids to be RelativeLayouts in the layout, or they throw
        // ClassCastException.
        contentView = (RelativeLayout) findViewById(R.id.contentDialog);
        rootView = (RelativeLayout) findViewById(R.id.dialog_rootView);
        rootView.setOnTouchListener(new ListDialogTouchListener(this));

        titleView = (TextView) findViewById(R.id.title);
        // titleView is bound on the line above; setTitleText dereferences it, so calling it before
        // onCreate would throw on null.
        setTitleText(title);
        listView = (ListView) findViewById(R.id.lv);
        listView.setAdapter(adapter);
        // A null divider removes the separators between rows.
        listView.setDivider(null);

    }

    @Override
    public void show() {
        // super.show runs onCreate the first time, so contentView and rootView are set before the
        // animations start.
        super.show();
        contentView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.dialog_main_show_amination));
        rootView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.dialog_root_show_amin));
    }

    public void setTitleText(String title) {
        this.title = title;
        // A null title hides the view with GONE so it takes no space; any other string, even an
        // empty one, makes it visible.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
