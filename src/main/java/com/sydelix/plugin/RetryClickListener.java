package com.sydelix.plugin;

import android.view.View;

import com.sydelix.launcherclock.App;

class RetryClickListener
	implements android.view.View.OnClickListener
{

	final MarketHomeFragment fragment;

	RetryClickListener(MarketHomeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		 (new MarketDataTask(fragment, fragment.getActivity()))
        .executeOnExecutor(App.THREAD_POOL, new String[] {
    		MarketHomeFragment.MARKET_URL
        });
	}
}
