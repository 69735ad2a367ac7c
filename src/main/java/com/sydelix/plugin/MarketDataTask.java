package com.sydelix.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.sydelix.online.product.AdInfo;
import com.sydelix.online.product.ThemeList;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.util.AppConstants;
import com.sydelix.util.StoragePaths;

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
		showMarketData((ThemeList)result);
	}
	
	public MarketDataTask(MarketHomeFragment fragment,Context context)
	{
		super();
		this.fragment = fragment;
		this.context  = context;
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		fragment.errorLayout.setVisibility(View.GONE);
	}

	protected ThemeList fetchMarketData(String... params)
	{
		ThemeList themeList = null;
		String cachefile =AppConstants.buildPath(StoragePaths.cacheDir, "market.pb");
		byte data[] = null;
		if(!HttpUtil.isNetworkAvailable(context))//no network
		{
			data=AppConstants.readFile(cachefile);//get data from local
		}
		else
		{
			try
			{
				data = HttpUtil.postForm(params[0], context, 
                    HttpUtil.buildParams(context, new BasicNameValuePair[0]));
			}
			catch(IOException e)
			{
				e.printStackTrace();
				data = null;
			}
		}
		if(data == null)
			data=AppConstants.readFile(cachefile);

		Log.i("KK","data="+data);
		try {
			themeList = ThemeList.parseFrom(data);
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		if (themeList != null)
		{
			// 写入缓存
			AppConstants.writeFile(cachefile, data);
			// 缓存banner url地址
			fragment.bannerUrls.clear();
			for(AdInfo adInfo : (List<AdInfo>) themeList.getItemsList())
				fragment.bannerUrls.add(adInfo.getMimgurl());				
		}
		return themeList;
	}

	protected void showMarketData(ThemeList themeList)
	{
		super.onPostExecute(themeList);
		if ((themeList == null)  || (themeList.getTotalCount() <= 0))
		{
			fragment.errorLayout.setVisibility(View.VISIBLE);
		} else
		{	
			fragment.errorLayout.setVisibility(View.GONE);
			fragment.progressBar.setVisibility(View.GONE);
			fragment.adapter.setItems(themeList.getItemsList());
			fragment.bannerHandler.sendEmptyMessage(1);
		}
	}

	
}
