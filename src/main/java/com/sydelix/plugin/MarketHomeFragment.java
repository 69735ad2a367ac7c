package com.sydelix.plugin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.StringCodec;
import com.lidroid.xutils.BitmapUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MarketHomeFragment extends Fragment implements ViewPager.OnPageChangeListener{

	private HeaderGridView gridView;
	protected RelativeLayout errorLayout;
	ViewPager bannerPager;
	private Button refreshButton;
	private View rootView;
	MarketGridAdapter adapter;
	
	ProgressBar progressBar;

	protected BitmapUtils imageLoader;
    public static final String MARKET_URL = App.APP_KEY + StringCodec.decode("");
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.markethomefargment,null);
		gridView = (HeaderGridView) rootView.findViewById(R.id.markethome_gv);
		errorLayout = (RelativeLayout) rootView.findViewById(R.id.mrelativedisplay);
		refreshButton = (Button) rootView.findViewById(R.id.mbutrefresh);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		refreshButton.setOnClickListener(new RetryClickListener(this));
		
		
		new MarketDataTask(this,getActivity()).executeOnExecutor(App.THREAD_POOL,new String[]{MARKET_URL});

		// Initialise image loader
		adapter = new MarketGridAdapter(getActivity());
		imageLoader = new BitmapUtils(getActivity());
		imageLoader.configDefaultLoadingImage(R.drawable.market_banner_bg);
		imageLoader.configDefaultLoadFailedImage(R.drawable.market_banner_bg);
		imageLoader.configDefaultCacheExpiry(30 * 24 * 60 * 60);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupGrid();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	public MarketHomeFragment(){}
    private void setupGrid() {
    	gridView.addHeaderView(createHeaderView(), null, false);//添加头部
		gridView.setAdapter(adapter);//添加数据
		bannerHandler.sendEmptyMessage(1);//build the banner views
	}
    /**
	 * create headerView
	 */
	private View createHeaderView() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.markethomeheader_layout, null);
		bannerPager = (ViewPager) view.findViewById(R.id.market_vp);
		bannerPager.setOnPageChangeListener(this);
		pageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		return view;
	}

	/**
	 * banner handler
	 */
	@SuppressLint("HandlerLeak")
	Handler bannerHandler  = new BannerHandler(MarketHomeFragment.this);

	int currentPage;
	/**
	 * banner view 集合
	 */
	List bannerViews = new ArrayList();

	List bannerUrls = new ArrayList();

	CirclePageIndicator pageIndicator;

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {}

	@Override
	public void onPageSelected(int index) {
		currentPage = index;
	}
}
