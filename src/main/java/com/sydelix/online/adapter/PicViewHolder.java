/*
 * Caches one detail page's image and description views; the holder is stored as the row's tag for
 * reuse.
 */
package com.sydelix.online.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PicViewHolder {


    final SkinDetailAdapter parent;

    ImageView image;

    TextView description;

    PicViewHolder(SkinDetailAdapter parent){
        this.parent = parent;
    }
}
