/*
 * Caches a skin row's preview and state icon views for reuse.
 */
package com.sydelix.online.adapter;

import android.widget.ImageView;

class SkinItemViewHolder {

    ImageView image;	
    ImageView stateIcon;
}
