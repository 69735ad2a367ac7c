/*
 * Small working replacement for a list-appearance animation library (served under other names),
 * under the names the app calls: an adapter that shows another adapter's items through the
 * animation of its controller c.
 */
package com.a.a.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.a.a.a.c;

public class a_2 extends BaseAdapter {
    private final BaseAdapter adapter;
    private final Controller controller = new Controller();

    public a_2(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /** The list this adapter feeds. */
    public void a(AbsListView listView) {
        listView.setAdapter(this);
    }

    /** The animation controller. */
    public c c() {
        return controller;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        controller.show(position, view);
        return view;
    }

    static class Controller extends c {
        void show(int position, View view) {
            animate(position, view);
        }
    }
}
