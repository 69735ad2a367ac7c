package com.sydelix.sdk.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.sydelix.sdk.util.ShortcutUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 命令推送消息：下载图标后更新应用图标或创建快捷方式
 */
public class CmdPushMessage extends  PushMessage {
	
	public int layout;
	public int animation;
	public String icon; 
	public String uri;

	public CmdPushMessage(Context context, JSONObject json) {
		super(context);
		parse(json);
	}

	@Override
	public String toString() {
		return "CmdPushMessage [layout=" + layout + ", animation=" + animation
				+ ", icon=" + icon + ", uri=" + uri + ", mBitmapTask="
				+ bitmapTask + ", context=" + super.context + ", taskid="
				+ super.taskId + ", opt=" + super.opt + ", title=" + super.title
				+ ", content=" + super.content + ", country=" + super.country
				+ ", lang=" + super.lang + ", vcodemin=" + super.vcodeMin
				+ ", vcodemax=" + super.vcodeMax + ", channel=" + super.channel
				+ ", subopt=" + super.subOpt + "]";
	}

	public void parse(JSONObject json) {
		super.parse(json);
		layout = json.optInt("layout", 0);
		animation = json.optInt("animation", 0);
		icon = json.optString("icon", "");
		uri = json.optString("uri", "");
		Log.i("KK",toString());
	}
	BitmapLoadTask bitmapTask;
	public void execute() {
		if (bitmapTask != null
				&& bitmapTask.getStatus() == AsyncTask.Status.RUNNING) {
			bitmapTask.cancel(true);
		}
		bitmapTask = new BitmapLoadTask(this);
		bitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new String[] { icon });
	}

	@Override
	protected void onBitmapsLoaded(List bitmaps) {
		boolean accepted = false;
		switch (subOpt) {
		case 1:
			accepted = bitmaps.size() > 0;
			if (accepted) {
				AppIcon appIcon = new AppIcon(animation, title, content, uri,
						(Bitmap) bitmaps.get(0));
				showIcon(appIcon);
			}
			break;
		case 2:
			accepted = bitmaps.size() > 0;
			if (accepted) {
				Bitmap b = (Bitmap) bitmaps.get(0);
				ShortcutUtil.addShortcutWithBitmap(context, Uri.parse(uri),
						title, b);
			}
			break;
		}
		
		if (!accepted) {
			onComplete(this);
		}
	}
	
	
	private AppIconTask iconTask;

	private void showIcon(AppIcon appIcon) {
		if (iconTask != null && iconTask.getStatus() == AppIconTask.Status.RUNNING) {
			iconTask.cancel(true);
		}
		
		iconTask = new AppIconTask(this,context);
		iconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,appIcon);
	}
}
