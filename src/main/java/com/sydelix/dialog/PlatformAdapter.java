/*
 * Supplies an AdapterView with one row per share platform, each showing that platform's icon and
 * name. The constructor stores a LayoutInflater on the owning ShareDialog, and getView later reads
 * it back from there, so the adapter must exist before any row is drawn. Rows are recycled through
 * a PlatformViewHolder kept on each row view as a keyed tag.
 */
package com.sydelix.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

import java.util.List;

class PlatformAdapter extends BaseAdapter {


    public PlatformAdapter(ShareDialog _dialog, List platforms) {
        this.dialog = _dialog;
        // The inflater is kept on the dialog rather than in this adapter, and getView inflates
        // rows through dialog.layoutInflater.
        dialog.layoutInflater = LayoutInflater.from(dialog.context);
        this.platforms = platforms;
    }

    @Override
    public int getCount() {
        return platforms.size();
    }

    @Override
    public Object getItem(int position) {
        return platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The raw List must hold SharePlatform objects, or this cast throws ClassCastException.
        SharePlatform sp = (SharePlatform) platforms.get(position);
        View view;
        PlatformViewHolder holder = null;
        // A recycled view is reused only if it carries a holder under this key; setTag with a key
        // requires an application resource id, which is why a drawable id serves as the key.
        if(convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
            view = convertView;
            holder = (PlatformViewHolder) convertView.getTag(R.drawable.ic_launcher);
        } else {
            holder = new PlatformViewHolder();
            view = dialog.layoutInflater.inflate(R.layout.platform_share_item, parent, false);
            holder.icon = (ImageView)view.findViewById(R.id.platform_item_iv);
            holder.label = (TextView) view.findViewById(R.id.platform_item_tv);
            view.setTag(R.drawable.ic_launcher, holder);
        }
        holder.icon.setImageResource(sp.iconRes);
        holder.label.setText(sp.name);
        return view;
    }

    final ShareDialog dialog;
    private List platforms;

}
