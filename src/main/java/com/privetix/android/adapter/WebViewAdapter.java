/*
 * Presents a single list row that holds a WebView. The first getView inflates the row, configures
 * the WebView and loads initialUrl, or a default address when that is null; later calls reuse the
 * tagged row. Each getView stores the row's WebView in the webView field and hands it to the
 * activity, so showTitle, onKeyDown, reload and goBack work only after getView has run. Back
 * navigation walks the WebView's history and finishes the activity when there is none.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;

import com.privetix.android.R;
import com.privetix.android.activity.CommonWebViewActivity2;
import com.privetix.android.util.CookieUtils;

import java.util.Calendar;

public class WebViewAdapter extends BaseAdapter {
	// 日志标记
	String tag = "WebViewAdapter";
	//url
	String url = null;
	//默认url
	private String defaultUrl = "http://m.videosite.example";
	//布局视图
	WebView webView = null;
	//activity
	CommonWebViewActivity2 activity;
	String initialUrl;
	boolean reloading = false;
	boolean loaded;
	
	/**
	 * 构造方法
	 */
	public WebViewAdapter(CommonWebViewActivity2 activity, String url) {
		this.activity = activity;
		this.initialUrl = url;
	}
	
	private void attachWebView(WebView webView, WebViewHolder holder) {
		activity.attachWebView(webView);
	}
	
	final void setWebViewVisible(WebView webView, boolean webViewVisible, WebViewHolder holder) {
		activity.setWebViewVisible(webView, webViewVisible);
	}
	
	/**
	 * 显示更新标题
	 */
	protected void showTitle() {
		// One title is shown when there is history to go back to, and another on the first page.
		if (webView.canGoBack()) {
			activity.updateTitle("详情");
		}
		else {
			activity.updateTitle("资讯攻略");
		}
	}

	/**
	 * 监听手机回退按钮
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		// Back with history goes one page back, back without history finishes the activity, and
		// other keys are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.finish();
		}
	}

	protected void syncCookies() {
		// createInstance must run before CookieSyncManager.getInstance() is called at the end of
		// this method.
		CookieSyncManager.createInstance(activity);
	    CookieManager cookieManager = CookieManager.getInstance();
	    //获取站点中所有的cookie  
	    String values = cookieManager.getCookie("videosite.example");

		Calendar cal = Calendar.getInstance();
		// The expiry is fourteen days from now; a call on day 100 of the year gives day 114.
		cal.add(Calendar.DAY_OF_YEAR, 14);
	    // The cookie string read above, which can be null when the site has no cookies, is written
	    // back through CookieUtils with that expiry.
	    CookieUtils.setCookies(values, "videosite.example", cal.getTime());
	    
	    CookieSyncManager.getInstance().sync();

	}
	
	public void reload() {
		reloading = true;
		webView.reload();
	}
	
	public void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		}
		else {
			activity.finish();
		}
	}
	
	/**
	 * 初始化WebView并加载页面
	 */
	private void setupWebView(WebViewHolder holder) {
		// A null initialUrl falls back to defaultUrl; the chosen address is kept in url.
		if (initialUrl == null)
			url = defaultUrl;
		else
			url = initialUrl;

		// 隐藏垂直滚动条
		holder.webView.setVerticalScrollBarEnabled(false);
		// 隐藏水平滚动条
		holder.webView.setHorizontalScrollBarEnabled(false);
		// 背景色设置透明
		holder.webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		WebSettings settings = holder.webView.getSettings();
		// 设置WebView属性，能够执行JavaScript脚本
		settings.setJavaScriptEnabled(true);
		// 允许JavaScript自动打开窗口
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		settings.setDomStorageEnabled(true);

		// 自适应屏幕
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		
		settings.setPluginState(WebSettings.PluginState.ON);
		// Each load fetches from the network instead of using the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		holder.webView.setOnTouchListener(new WebViewTouchListener(this));

		WebViewClient webViewClient = new WebViewPageClient(this, holder);
		holder.webView.setWebViewClient(webViewClient);
		// The client is set before loading starts, so the first page's navigation already goes
		// through it.
		holder.webView.loadUrl(url);
	}

	/**
	 * 数据项总数
	 */
	@Override
	public int getCount() {
		// Only one row exists; getItem and getItemId return 0 for any position.
		return 1;
	}

	/**
	 * 数据项
	 */
	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 布局视图类型总数
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * 取得列表项布局视图
	 */
	@Override
	public View getView(int position, View view, final ViewGroup viewGroup) {
		final Context context = viewGroup.getContext();
		WebViewHolder holder;
		if (view != null && view.getTag() instanceof WebViewHolder) {
			holder = (WebViewHolder) view.getTag();
		}
		else {
			holder = new WebViewHolder(this);

			view = View.inflate(context, R.layout.common_web_item, null);
			
			holder.webView = (WebView) view.findViewById(R.id.webview_gonglue);

			view.setTag(holder);
			// Only a new row's WebView is set up and loads the page; a row bound again keeps its
			// page, client and touch listener.
			setupWebView(holder);
		}
		
		// Set on every bind, so both this field and the activity refer to the row's WebView
		// afterward.
		webView = holder.webView;
		attachWebView(webView, holder);
		
		return view;
	}
}
