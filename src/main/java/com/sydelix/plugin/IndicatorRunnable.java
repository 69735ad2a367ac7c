package com.sydelix.plugin;

class IndicatorRunnable
	implements Runnable
{

	final UnderlinePageIndicatorEx indicator;

	IndicatorRunnable(UnderlinePageIndicatorEx underlinepageindicatorex)
	{
		indicator = underlinepageindicatorex;
	}

	public void run()
	{
		if(indicator.fades)
			indicator.post(indicator.fadeRunnable);
	}
}
