package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.TestSupport;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.util.LinkLauncher;
import com.privetix.standin.StandInServer;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/** The web pages. The WebView is the host's stand-in: the tests play the page's part. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	/**
	 * These fields map into the screen's result: b becomes the bid extra, n becomes nickName, and
	 * the empty wvp gives vipLevel "0". Code 1 marks a login that ends the screen; code 0 does
	 * not.
	 */
	static final String LOGIN = "{\"code\":1,\"b\":\"101\",\"n\":\"玩家101\",\"wvp\":\"\",\"at\":\"x\",\"t\":\"y\"}";
	Activity home;

	@Before
	public void setUp() {
		TestSupport.startServer();
		// A plain activity serves as the caller, giving LinkLauncher a context and letting
		// nextActivity find the screen it started.
		home = Robolectric.buildActivity(Activity.class).setup().get();
	}

	static String qqLogin(String json) throws Exception {
		// The JSON is URL-encoded after the scheme and host, so its quotes and braces travel as
		// one path segment.
		return "privetix-vw://qqlogin/" + URLEncoder.encode(json, "UTF-8");
	}

	static WebViewClient client(WebView view) {
		// Returns the client the screen installed, as recorded by the shadow; the tests call its
		// callbacks directly.
		return shadowOf(view).getWebViewClient();
	}

	/** A news row of type 11: the page under "详情"; loading and error views; the QQ login ends it with 102. */
	@Test
	public void informationPageEndsOnQqLogin() throws Exception {
		LinkLauncher.openWebView(home, "http://m.videosite.example/news/1.html", "详情");
		InfomationDetailActivity a = (InfomationDetailActivity) TestSupport.nextActivity(home);
		assertEquals("http://m.videosite.example/news/1.html", shadowOf(a.webView).getLastLoadedUrl());
		assertTrue(TestSupport.texts(a).contains("详情"));
		WebViewClient client = client(a.webView);
		client.onPageStarted(a.webView, "http://m.videosite.example/news/1.html", null);
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		client.onPageFinished(a.webView, "http://m.videosite.example/news/1.html");
		assertEquals(View.GONE, a.loadingView.getVisibility());
		client.onPageStarted(a.webView, "http://m.videosite.example/news/2.html", null);
		// An error between start and finish leaves the error view visible after the page finishes,
		// while the finish still hides the loading view.
		client.onReceivedError(a.webView, -2, "host lookup", "http://m.videosite.example/news/2.html");
		client.onPageFinished(a.webView, "http://m.videosite.example/news/2.html");
		assertEquals(View.VISIBLE, a.errorView.getVisibility());
		assertEquals(View.GONE, a.loadingView.getVisibility());

		// A qqlogin link with code 0 is not consumed and leaves the page open; with code 1 it is
		// consumed and the screen finishes with result 102.
		assertFalse(client.shouldOverrideUrlLoading(a.webView, qqLogin("{\"code\":0}")));
		assertFalse(a.isFinishing());
		assertTrue(client.shouldOverrideUrlLoading(a.webView, qqLogin(LOGIN)));
		assertTrue(a.isFinishing());
		assertEquals(102, shadowOf(a).getResultCode());
		Intent result = shadowOf(a).getResultIntent();
		assertEquals("玩家101", result.getStringExtra("nickName"));
		assertEquals("101", result.getStringExtra("bid"));
		assertEquals("0", result.getStringExtra("vipLevel"));
	}

	/** A guide page: loading view on the first load only, links stay in the page, the QQ login ends it. */
	@Test
	public void guidePageEndsOnQqLogin() throws Exception {
		LinkLauncher.openPage(home, "http://m.videosite.example/guide/1.html");
		GonlueActivity a = (GonlueActivity) TestSupport.nextActivity(home);
		ShadowWebView web = shadowOf(a.webView);
		assertEquals("http://m.videosite.example/guide/1.html", web.getLastLoadedUrl());
		WebViewClient client = client(a.webView);
		client.onPageStarted(a.webView, "http://m.videosite.example/guide/1.html", null);
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		client.onPageFinished(a.webView, "http://m.videosite.example/guide/1.html");
		// A link inside the guide is consumed and loaded in the same WebView. Starting the second
		// page leaves the loading view hidden, because it shows for the first load alone.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "http://m.videosite.example/guide/2.html"));
		assertEquals("http://m.videosite.example/guide/2.html", web.getLastLoadedUrl());
		client.onPageStarted(a.webView, "http://m.videosite.example/guide/2.html", null);
		assertEquals(View.GONE, a.loadingView.getVisibility());

		// This is the same login with wvp set to 3: vipLevel takes the wvp value when there is
		// one, against "0" for the empty one.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, qqLogin(LOGIN.replace("\"wvp\":\"\"", "\"wvp\":\"3\""))));
		assertEquals(102, shadowOf(a).getResultCode());
		assertEquals("3", shadowOf(a).getResultIntent().getStringExtra("vipLevel"));
		assertTrue(a.isFinishing());
	}

	/** The guides' home: the default page, title by history, cookies handed on, pull reloads, back walks back then finishes. */
	@Test
	public void guidesHomeReloadsAndWalksBack() throws Exception {
		LinkLauncher.openDefaultPage(home);
		final CommonWebViewActivity2 a = (CommonWebViewActivity2) TestSupport.nextActivity(home);
		// The test waits for this screen's WebView because it is not yet there when setup returns.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.webView != null;
			}
		});
		WebView view = a.webView;
		ShadowWebView web = shadowOf(view);
		assertEquals("http://m.videosite.example", web.getLastLoadedUrl());
		WebViewClient client = client(view);
		client.onPageStarted(view, "http://m.videosite.example", null);
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		// A cookie set in CookieManager before the page finishes must reach the HTTP client; the
		// loop looks for b=101 among the cookies in HttpRequests.
		CookieManager.getInstance().setCookie("videosite.example", "b=101");
		// The title follows the current history entry, so the entry is pushed before
		// onPageFinished. The home page then titles the screen 资讯攻略, and the guide page titles it
		// 详情.
		web.pushEntryToHistory("http://m.videosite.example");
		client.onPageFinished(view, "http://m.videosite.example");
		assertEquals(View.GONE, a.loadingView.getVisibility());
		assertTrue(TestSupport.texts(a).contains("资讯攻略"));
		boolean handedOn = false;
		for (Object cookie : HttpRequests.getCookies()) {
			handedOn |= "b".equals(((Cookie) cookie).getName()) && "101".equals(((Cookie) cookie).getValue());
		}
		assertTrue(handedOn);
		((DefaultHttpClient) HttpRequests.getHttpClient()).getCookieStore().clear();

		assertTrue(client.shouldOverrideUrlLoading(view, "http://m.videosite.example/guide/7.html"));
		web.pushEntryToHistory("http://m.videosite.example/guide/7.html");
		client.onPageFinished(view, "http://m.videosite.example/guide/7.html");
		assertTrue(TestSupport.texts(a).contains("详情"));

		// A downward drag on the pull-to-refresh view reloads the WebView exactly once.
		TestSupport.drag(a.pullRefreshView, 100, 10, 410, 2);
		assertEquals(1, web.getReloadInvocations());
		// resized (as when the keyboard shows), the list binds its row again: the row keeps its page
		ListView list = a.pullRefreshView.getRefreshableView();
		// Shrinking the list by 100 px makes it lay out and bind its row again. The same WebView
		// and client stay, still on guide/7, and a new page start shows the loading view again.
		list.layout(0, 0, list.getWidth(), list.getHeight() - 100);
		assertEquals("http://m.videosite.example/guide/7.html", web.getLastLoadedUrl());
		assertSame(client, client(view));
		client.onPageStarted(view, "http://m.videosite.example/guide/7.html", null);
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		client.onPageFinished(view, "http://m.videosite.example/guide/7.html");

		// With two history entries, the first back press goes back inside the WebView; the second
		// finishes the screen.
		a.findViewById(R.id.ibtn_back).performClick();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(a.isFinishing());
		a.findViewById(R.id.ibtn_back).performClick();
		assertTrue(a.isFinishing());
	}

	LieyouActivity lieyou() {
		// Builds the portal screen's intent by hand: baseUrl is loaded as given, and title becomes
		// the action bar title.
		Intent intent = new Intent(home, LieyouActivity.class);
		intent.putExtra("baseUrl", "http://games.videoportal.example/game/3006.html?from=android");
		intent.putExtra("title", "猎游专区");
		return Robolectric.buildActivity(LieyouActivity.class, intent).setup().get();
	}

	/** The portal's hooks open the app's screens; other links are marked as the app's. */
	@Test
	public void portalHooksOpenTheAppScreens() throws Exception {
		LieyouActivity a = lieyou();
		ShadowWebView web = shadowOf(a.webView);
		assertEquals("http://games.videoportal.example/game/3006.html?from=android", web.getLastLoadedUrl());
		assertEquals("猎游专区", a.getActionBar().getTitle());
		assertEquals(View.GONE, a.tipView.getVisibility());
		WebViewClient client = client(a.webView);

		// The home hook's JSON supplies bid and title to the AuthorActivity intent.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "privetix-vw://home/"
				+ URLEncoder.encode("{\"bid\":\"101\",\"title\":\"小智解说\"}", "UTF-8")));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AuthorActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("bid"));
		assertEquals("小智解说", next.getStringExtra("title"));
		// The zone and game hooks both open ChannelActivity with the gameId taken from the JSON.
		for (String hook : new String[] { "zone", "game" }) {
			assertTrue(client.shouldOverrideUrlLoading(a.webView, "privetix-vw://" + hook + "/"
					+ URLEncoder.encode("{\"gameId\":\"1001\",\"title\":\"英雄联盟\"}", "UTF-8")));
			next = shadowOf(a).getNextStartedActivity();
			assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("1001", next.getStringExtra("gameId"));
		}
		// A hook whose payload is not JSON is still consumed, but it opens nothing.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "privetix-vw://home/not-json"));
		assertNull(shadowOf(a).getNextStartedActivity());

		// The portal's login page is not loaded in the WebView. It opens LoginActivity instead,
		// which loads its own LOGIN_URL.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "http://m.videoportal.example/mobile/login.php?back=1"));
		LoginActivity login = (LoginActivity) TestSupport.nextActivity(a);
		assertEquals(LoginActivity.LOGIN_URL, shadowOf((WebView) login.findViewById(R.id.web_page_webview)).getLastLoadedUrl());

		// Other portal links get from=android&privetixMobile=1 appended, after ? when the URL has
		// no query (news.html) and after & when it has one (a.php?id=2). The WebView loads the new
		// URL and the original link is consumed.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "http://m.videoportal.example/mobile/news.html"));
		assertEquals("http://m.videoportal.example/mobile/news.html?from=android&privetixMobile=1", web.getLastLoadedUrl());
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "http://m.videoportal.example/mobile/a.php?id=2"));
		assertEquals("http://m.videoportal.example/mobile/a.php?id=2&from=android&privetixMobile=1", web.getLastLoadedUrl());
		// A link that already carries from=android is left to the WebView, so the mark is not
		// added twice.
		assertFalse(client.shouldOverrideUrlLoading(a.webView, "http://m.videoportal.example/mobile/b.html?from=android"));
	}

	/** A video link opens that video's detail once the stand-in answers; a failed request toasts the string. */
	@Test
	public void videoHookOpensTheVideoDetail() throws Exception {
		final LieyouActivity a = lieyou();
		// The video hook shows a dialog while the video's details are fetched, then starts
		// VideoDetailActivity with the parsed VideoInfo and dismisses the dialog.
		assertTrue(client(a.webView).shouldOverrideUrlLoading(a.webView, "privetix-vw://video/3006"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Intent next = TestSupport.waitForStartedActivity(a);
		assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3006", ((VideoInfo) next.getParcelableExtra("VideoInfo")).id);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With the server stopped, the same hook's request fails. The toast and the dismissed
		// dialog are checked after finally has restarted the server for later tests.
		StandInServer.stop();
		try {
			assertTrue(client(a.webView).shouldOverrideUrlLoading(a.webView, "privetix-vw://video/3006"));
			TestSupport.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return ShadowToast.getLatestToast() != null;
				}
			});
		} finally {
			StandInServer.start();
		}
		assertEquals(a.getString(R.string.annual_reward_activity_request_video_info_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** A full-screen HTML5 video hides the action bar; close leaves full screen, then the page. */
	@Test
	public void fullScreenVideoHidesTheActionBar() {
		LieyouActivity a = lieyou();
		WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
		// A one-slot array lets the anonymous callback record that it was called.
		final boolean[] hidden = new boolean[1];
		View video = new View(a);
		// Showing a custom view hides the action bar and makes the video view the container's only
		// child.
		chrome.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
			public void onCustomViewHidden() {
				hidden[0] = true;
			}
		});
		assertFalse(a.getActionBar().isShowing());
		assertSame(video, a.container.getChildAt(0));
		assertEquals(1, a.container.getChildCount());

		// The first close leaves full screen through the callback, and after the idle the action
		// bar and the WebView are back; a second close finishes the page.
		a.findViewById(R.id.lieyou_close).performClick();
		assertTrue(hidden[0]);
		TestSupport.idleFor(1000);
		assertTrue(a.getActionBar().isShowing());
		assertSame(a.webView, a.container.getChildAt(0));
		assertFalse(a.isFinishing());
		a.findViewById(R.id.lieyou_close).performClick();
		assertTrue(a.isFinishing());
	}
}
