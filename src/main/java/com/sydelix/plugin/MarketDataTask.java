package com.sydelix.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MarketDataTask extends AsyncTask
{
	final MarketHomeFragment fragment;
	Context context;
	
	@Override
	protected Object doInBackground(Object[] params) {
		return fetchMarketData((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showMarketData((com.sydelix.online.product.ThemeList)result);
	}
	
	public MarketDataTask(MarketHomeFragment activity,Context context)
	{
		super();
		this.fragment = activity;
		this.context  = context;
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		fragment.errorLayout.setVisibility(8);
	}

	protected com.sydelix.online.product.ThemeList fetchMarketData(String... params)
	{
		com.sydelix.online.product.ThemeList themeList = null;
		String cachefile =com.sydelix.util.AppConstants.buildPath(com.sydelix.util.StoragePaths.cacheDir, "market.pb");
		byte data[] = null;
		if(!com.sydelix.sdk.util.HttpUtil.isNetworkAvailable(context))//no network
		{
			data=com.sydelix.util.AppConstants.readFile(cachefile);//get data from local
		}
		else
		{
			try
			{
				data = com.sydelix.sdk.util.HttpUtil.postForm(params[0], context, 
                    com.sydelix.sdk.util.HttpUtil.buildParams(context, new BasicNameValuePair[0]));
			}
			catch(IOException e)
			{
				e.printStackTrace();
				data = null;
			}
		}
		if(data == null)
			data=com.sydelix.util.AppConstants.readFile(cachefile);

		Log.i("KK","data="+data);
		try {
			themeList = com.sydelix.online.product.ThemeList.parseFrom(data);
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		if (themeList != null)
		{
			// 写入缓存
			com.sydelix.util.AppConstants.writeFile(cachefile, data);
			// 缓存banner url地址
			fragment.bannerUrls.clear();
			for(com.sydelix.online.product.AdInfo adInfo : (List<com.sydelix.online.product.AdInfo>) themeList.getItemsList())
				fragment.bannerUrls.add(adInfo.getMimgurl());				
		}
		return themeList;
	}

	protected void showMarketData(com.sydelix.online.product.ThemeList themeList)
	{
		super.onPostExecute(themeList);
		if ((themeList == null)  || (themeList.getTotalCount() <= 0))
		{
			fragment.errorLayout.setVisibility(0);
		} else
		{	
			fragment.errorLayout.setVisibility(8);
			fragment.progressBar.setVisibility(8);
			fragment.adapter.setItems(themeList.getItemsList());
			fragment.bannerHandler.sendEmptyMessage(1);
		}
	}

	
}
