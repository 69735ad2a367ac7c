/*
 * Adapter for the skin list rows: each row shows an item's preview image and an icon chosen by
 * whether the item is already downloaded. The preview is loaded from the item's add URL with the
 * base display options. New rows get their preview sized to a computed item width and to a height
 * from a dimension resource. Recycled rows reuse their holder and sizes.
 */
package com.sydelix.online.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydelix.launcherclock.R;
import com.sydelix.online.LayoutSizeHelper;
import com.sydelix.online.base.DownloadChecker;
import com.sydelix.online.base.LocalPublishProductItem;

public class SkinListAdapter extends BaseItemAdapter{

    private int itemWidth;
    private int itemHeight;

	public SkinListAdapter(Context context) {
		super(context);
        // Sizes are computed once per adapter rather than once per row.
        itemWidth = LayoutSizeHelper.getItemWidth(context);
        itemHeight = LayoutSizeHelper.getItemHeight(context);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent) {

        // The raw list entry is cast to LocalPublishProductItem; position must be below getCount.
        LocalPublishProductItem item = (LocalPublishProductItem) items.get(position);
        SkinItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.skinlistitem, parent, false);
			holder = new SkinItemViewHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.skin_img);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.state_img);

            ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
            if (layoutParams == null) {
                // getDimension returns pixels as a float, and the cast truncates it; 96.7 becomes
                // 96.
                layoutParams = new RelativeLayout.LayoutParams(itemWidth, (int)context.getResources().getDimension(R.dimen.skinlistitem_height));
            } else {
                layoutParams.width = itemWidth;
                layoutParams.height = (int)context.getResources().getDimension(R.dimen.skinlistitem_height);
            }
            // The params are rewrapped as RelativeLayout.LayoutParams carrying the width and
            // height set above.
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams));

			convertView.setTag(holder);
		} else {
			holder = (SkinItemViewHolder) convertView.getTag();
		}

        // Both branches set the icon, so a recycled row never keeps the previous item's state. The
        // check uses downloadManager, which is refreshed on each notifyDataSetChanged.
        if (DownloadChecker.isDownloaded(downloadManager, item))
        {
            holder.stateIcon.setBackgroundResource(R.drawable.to_download);
        }
        else
        {
            holder.stateIcon.setBackgroundResource(R.drawable.no_download);
        }

        ImageLoader.getInstance().displayImage(item.getAddUrl(), holder.image, displayOptions);
		return convertView;
	}
}
