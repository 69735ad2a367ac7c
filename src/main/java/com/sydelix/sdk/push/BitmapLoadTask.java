package com.sydelix.sdk.push;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载任务
 */
public final class BitmapLoadTask extends AsyncTask<String,Void,List> {
	PushMessage owner;
	
	/**
	 * 构造函数
	 * @param owner 任务拥有者
	 */
	public BitmapLoadTask(PushMessage owner){
		this.owner = owner;
	}

	@Override
	protected List doInBackground(String... params) {
		return loadBitmaps(params);
	}

	@Override
	protected void onPostExecute(List result) {
		deliverBitmaps(result);
	}

	/**
	 * 加载图片，空地址对应null
	 */
	protected List loadBitmaps(String... urlStrs) {
		List result = new ArrayList();
		for(String urlStr : urlStrs){
			if(TextUtils.isEmpty(urlStr)){
				result.add(null);
			}
			else{
				result.add(PushMessage.downloadBitmap(urlStr));
			}
		}
		return result;
	}

	/**
	 * 发送图片加载完事件
	 */
	protected void deliverBitmaps(List bitmaps) {
		super.onPostExecute(bitmaps);
		if(owner != null){
			owner.onBitmapsLoaded(bitmaps);
		}
	}

	
}
