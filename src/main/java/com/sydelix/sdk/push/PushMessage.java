package com.sydelix.sdk.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sydelix.sdk.util.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract  class PushMessage {
	Context context;
	
	/**
	 * 推送任务id
	 */
	public int taskId;
	
	/**
	 * 推送行为id
	 * 1:通知
	 * 2:命令
	 */
	public int opt;
	
	/**
	 * 显示位的标题文字
	 */
	public String title;
	
	/**
	 * 显示位的内容
	 */
	public String content;

	
	/**
	 * 投放国别
	 */
	public String country;
	/**
	 * 投放语言
	 */
	public String lang;
	
	/**
	 * 最小版本号
	 */
	public long vcodeMin;
	
	/**
	 * 最大版本号
	 */
	public long vcodeMax;
	
	/**
	 * 渠道号
	 */
	public String channel;
	
	/**
	 * 子操作码
	 */
	public int subOpt;
	
	/**
	 * 构造函数
	 * @param context 
	 */
	public PushMessage(Context context){
		this.context = context;
	}
	
	/**
	 * 从JSON字节解析推送消息，无法识别时返回null
	 */
	public static PushMessage fromBytes(Context context, byte[] bytes){
		try {
			String str = new String(bytes);
			JSONObject json = new JSONObject(str);
			
			int opt = 0;
			if (json.has("opt")){
				opt = json.optInt("opt");
			}
			
			switch(opt){
			case 1:
			    return new NotiPushMessage(context, json);
			case 2:
				return new CmdPushMessage(context, json);
			}
		} catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public String toString() {
		return "PushMessage [context=" + context + ", taskid=" + taskId
				+ ", opt=" + opt + ", title=" + title + ", content=" + content
				+ ", country=" + country + ", lang=" + lang + ", vcodemin="
				+ vcodeMin + ", vcodemax=" + vcodeMax + ", channel=" + channel
				+ ", subopt=" + subOpt + "]";
	}

	public boolean matchesDevice(Context context){
		if(!DeviceInfo.initialized){
			DeviceInfo.init(context);
		}
		
		long vcode = DeviceInfo.getVersionCode(context);
		boolean matches = vcodeMin <= vcode && vcode <= vcodeMax;
		
		// 国别暂不参与匹配
		if(!TextUtils.isEmpty(country) && matches){
		}
		if(!TextUtils.isEmpty(lang) && matches){
			matches = TextUtils.equals(lang, DeviceInfo.getLocale());
		}
		if(!TextUtils.isEmpty(channel) && matches){
			matches = TextUtils.equals(channel, DeviceInfo.channel);
		}
		
		return matches;
	}
	
	/**
	 * 解析公共属性
	 * @param json
	 */
	public void parse(JSONObject json) {
		taskId = json.optInt("id");
		opt = json.optInt("opt");
		title = json.optString("title", "");
		content = json.optString("content", "");
		country = json.optString("country", "");
		lang = json.optString("lang", "");
		vcodeMin = json.optLong("vcodemin", 0);
		vcodeMax = json.optLong("vcodemax", 9999);
		channel = json.optString("channel", "");
		subOpt = json.optInt("subopt", 0);
	}

	/**
	 * 执行任务
	 */
	public abstract void execute();
	
	/**
	 * 任务执行完成
	 */
	public static void onComplete(PushMessage task){
		
	}
	
	/**
	 * 图片加载完成
	 */
	protected abstract void onBitmapsLoaded(List bitmaps);
	
	/**
	 * 下载图片，失败时返回null
	 */
	public static Bitmap downloadBitmap(String urlString){
		Bitmap bitmap = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			int responseCode = conn.getResponseCode();
			if (responseCode == 200) {
				is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (conn != null) {
				conn.disconnect();
			}
		}
		return bitmap;
	}
}
