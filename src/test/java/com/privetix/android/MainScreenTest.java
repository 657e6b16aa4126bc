/*
 * Drives the splash screen and MainActivity_RadioTab under Robolectric. Before each test a local
 * server starts and the shared config is cleared, so the splash must load the config again.
 * Screens are built with setup(), then helpers poll until the visible texts or adapter counts
 * match what comes back: waitForText for a string, pullUpAndWait for a grid size. Tests cover the
 * config hand-off to the main screen, home feed paging and taps, the radio tabs, the side menu,
 * and the apps tab's buttons and banner.
 */
package com.privetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.origamilabs.library.views.StaggeredGridView;
import com.privetix.android.activity.ChannelActivity;
import com.privetix.android.activity.ExchangeHistoryActivity;
import com.privetix.android.activity.IdolActivity;
import com.privetix.android.activity.LiveShowActivity;
import com.privetix.android.activity.MainActivity_RadioTab;
import com.privetix.android.activity.PrivetixSplashActivity;
import com.privetix.android.activity.VideoDetailActivity;
import com.privetix.android.activity.VideoPlayActivity;
import com.privetix.android.entity.MenuInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.store.AppState;
import com.privetix.android.util.video.VideoPlayLauncher;
import com.privetix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The splash, the main screen (home feed, tabs, menu) and the apps list, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		// AppState is a shared singleton. Clearing its config makes each test start like a fresh
		// launch and lets the splash tests see whether a config was loaded.
		AppState.getInstance().config = null;
	}

	private static void waitForText(final Activity activity, final String text) {
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TestSupport.texts(activity).contains(text);
			}
		});
	}

	private static ActivityController<MainActivity_RadioTab> openMain() {
		ActivityController<MainActivity_RadioTab> controller = Robolectric.buildActivity(MainActivity_RadioTab.class).setup();
		// The main screen counts as ready once this feed title appears, so every test begins after
		// the first home page has loaded.
		waitForText(controller.get(), "盲僧回旋踢五杀，排位逆风翻盘");
		return controller;
	}

	private static MainActivity_RadioTab mainScreen() {
		return openMain().get();
	}

	private static StaggeredGridView grid(Activity main) {
		return ((PullToRefreshStaggeredGridView) main.findViewById(R.id.main_home)).getRefreshableView();
	}

	private static void pullUpAndWait(Activity main, final int count) {
		final StaggeredGridView grid = grid(main);
		View pull = main.findViewById(R.id.main_home);
		// Scrolls the grid itself to its end, then pulls its pull-to-refresh parent.
		for (int i = 0; i < 50 && grid.canScrollVertically(1); i++) {
			TestSupport.drag(grid, 100, 300, 0, 10);
		}
		// Dragging from y 250 to 50 on the pull view is the upward pull that asks for the next
		// page.
		TestSupport.drag(pull, 100, 250, 50, 10);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getAdapter().getCount() == count;
			}
		});
	}

	private static MainActivity_RadioTab showTab(int buttonId, String text) {
		MainActivity_RadioTab main = mainScreen();
		((RadioButton) main.findViewById(buttonId)).performClick();
		waitForText(main, text);
		return main;
	}

	@Test
	public void splashLoadsTheConfigThenEntersTheMainScreen() {
		PrivetixSplashActivity splash = Robolectric.buildActivity(PrivetixSplashActivity.class).setup().get();
		// The next screen and the stored config are both checked after the start, so the splash
		// must have stored the config by the time it moved on.
		Intent next = TestSupport.waitForStartedActivity(splash);
		assertEquals(MainActivity_RadioTab.class.getName(), next.getComponent().getClassName());
		assertEquals("积分商城", AppState.getInstance().config.getPointsMallName());
		assertTrue(AppState.getInstance().storeEnabled);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aTapOnTheSplashEntersAtOnceAndOnlyOnce() {
		PrivetixSplashActivity splash = Robolectric.buildActivity(PrivetixSplashActivity.class).setup().get();
		// A tap starts the main screen at once, before the config arrives.
		splash.findViewById(R.id.splash_root).performClick();
		assertEquals(MainActivity_RadioTab.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppState.getInstance().config != null;
			}
		});
		// After the config arrives, no second start may follow the one the tap made.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void aFailedConfigRequestStillReachesTheMainScreen() {
		// With the server stopped the config request fails. The finally block restarts it so later
		// tests still have a server.
		StandInServer.stop();
		try {
			PrivetixSplashActivity splash = Robolectric.buildActivity(PrivetixSplashActivity.class).setup().get();
			Intent next = TestSupport.waitForStartedActivity(splash);
			assertEquals(MainActivity_RadioTab.class.getName(), next.getComponent().getClassName());
			assertNull(AppState.getInstance().config);
		} finally {
			StandInServer.start();
		}
	}

	/** On a device whose decimal separator is a comma, 150000 clicks still read "15.0万". */
	@Test
	@Config(qualifiers = "de-rDE")
	public void homeFeedShowsFocusNewsAndVideosAndOpensThem() throws Exception {
		ActivityController<MainActivity_RadioTab> controller = openMain();
		MainActivity_RadioTab main = controller.get();
		assertTrue(TestSupport.texts(main).containsAll(java.util.Arrays.asList("夏季赛观赛活动", "官方活动：观赛领皮肤", "【视频】", "15.0万")));
		// Row 0 is the header: the first video cell shows and opens the first video.
		StaggeredGridView grid = grid(main);
		// 11 rows are one header and a first page of ten videos. Later paging adds 10 and then 5,
		// giving 21 and 26.
		assertEquals(11, grid.getAdapter().getCount());
		grid.getChildAt(1).findViewById(R.id.rl_pic).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3001", ((VideoInfo) detail.getParcelableExtra("VideoInfo")).id);
		// A news row of type 11 opens its page titled "详情".
		LinearLayout news = (LinearLayout) main.findViewById(R.id.lv_infomations);
		news.getChildAt(3).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals("http://m.videosite.example/news/patch.html", page.getStringExtra("url"));
		assertEquals("详情", page.getStringExtra("title"));
		// A tap on the first focus page (a link) opens the browser.
		TestSupport.tap(main.findViewById(R.id.top_focus_pager));
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://m.videosite.example/event/summer.html", link.getDataString());
		// FocusRotateTask (a Timer) shows the next page and its title after 7 s.
		waitForText(main, "S赛精彩集锦");
		ViewPager pager = (ViewPager) main.findViewById(R.id.top_focus_pager);
		assertEquals(1, pager.getCurrentItem());
		// An upward drag that starts on the focus pages scrolls the feed.
		int[] pagerAt = new int[2];
		int[] gridAt = new int[2];
		pager.getLocationInWindow(pagerAt);
		grid.getLocationInWindow(gridAt);
		// y is the pager's centre in the grid's coordinates. For example, a pager at window y 300,
		// a grid at 100 and a pager height of 200 give 300 - 100 + 100 = 300.
		float y = pagerAt[1] - gridAt[1] + pager.getHeight() / 2f;
		TestSupport.drag(grid, 100, y, y - 300, 60);
		// Being able to scroll back up shows the grid moved, rather than the pager taking the
		// drag.
		assertTrue(grid.canScrollVertically(-1));
		// Once the screen is closed its focus pages no longer turn.
		controller.pause().stop().destroy();
		// Sleeping past the 7 s rotation and then idling gives a live timer its chance to turn the
		// page. The item staying at 1 shows the timer ended with the activity.
		Thread.sleep(7500);
		TestSupport.idleFor(10);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void pullingUpPagesUntilTheEndAndPullingDownStartsOver() {
		MainActivity_RadioTab main = mainScreen();
		// The grid grows from 11 to 21 to 26. The third pull finds no more, so the count stays 26
		// while the toast appears.
		pullUpAndWait(main, 21);
		pullUpAndWait(main, 26);
		pullUpAndWait(main, 26);
		TestSupport.waitFor(TestSupport.toastIs("没有更多数据了"));
		StaggeredGridView grid = grid(main);
		// Scrolls back to the top, again capped at 50 drags, before the downward pull that reloads
		// the first page of 11.
		for (int i = 0; i < 50 && grid.canScrollVertically(-1); i++) {
			TestSupport.drag(grid, 100, 0, 300, 10);
		}
		TestSupport.drag(main.findViewById(R.id.main_home), 100, 50, 250, 10);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return grid(main).getAdapter().getCount() == 11;
			}
		});
	}

	@Test
	public void eachTabListsItsItems() {
		MainActivity_RadioTab main = showTab(R.id.main_tab_live, "直播中");
		assertTrue(TestSupport.texts(main).contains("已结束"));
		ListView lives = (ListView) main.findViewById(R.id.main_live);
		lives.getChildAt(0).performClick();
		Intent live = shadowOf(main).getNextStartedActivity();
		assertEquals(LiveShowActivity.class.getName(), live.getComponent().getClassName());
		// Heroes chosen again before their list came: each hero shows once.
		((RadioButton) main.findViewById(R.id.main_tab_heroes)).performClick();
		((RadioButton) main.findViewById(R.id.main_tab_home)).performClick();
		((RadioButton) main.findViewById(R.id.main_tab_heroes)).performClick();
		// Settling after the text shows lets any late second answer land, so the count of 4 checks
		// that no hero was added twice.
		waitForText(main, "盲僧");
		TestSupport.settle();
		assertEquals(4, ((GridView) main.findViewById(R.id.main_heroes)).getAdapter().getCount());
		((RadioButton) main.findViewById(R.id.main_tab_ganhuo)).performClick();
		waitForText(main, "新手入门必看");
	}

	@Test
	public void theMenuListsChannelsAndTheOtherScreens() {
		MainActivity_RadioTab main = mainScreen();
		main.findViewById(R.id.ibtn_more).performClick();
		waitForText(main, "英雄联盟");
		assertTrue(TestSupport.texts(main).containsAll(java.util.Arrays.asList("穿越火线", "我的关注", "兑换记录")));
		ListView menu = (ListView) main.findViewById(R.id.main_menu);
		Class<?>[] targets = { ChannelActivity.class, IdolActivity.class, ExchangeHistoryActivity.class };
		// Positions 1, 3 and 4 hold these three targets in the same order. performItemClick gets
		// the same value as both position and id.
		int[] positions = { 1, 3, 4 };
		for (int i = 0; i < 3; i++) {
			menu.performItemClick(null, positions[i], positions[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(targets[i].getName(), intent.getComponent().getClassName());
		}
		// Opening a screen from the menu leaves the menu hidden.
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void theAppsTabListsAppsWhoseButtonsOpenTheirLinks() {
		MainActivity_RadioTab main = showTab(R.id.main_tab_apps, "峡谷战绩助手");
		// The second row of the apps list is the one whose button text and link are checked.
		ViewGroup row = (ViewGroup) ((ListView) main.findViewById(R.id.main_apps)).getChildAt(1);
		Button button = (Button) row.findViewById(R.id.btn_app_action);
		assertEquals("下载", button.getText().toString());
		button.performClick();
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://m.videosite.example/apps/701.html", link.getDataString());
	}

	@Test
	public void aBannerTapOpensThePageShown() {
		MainActivity_RadioTab main = showTab(R.id.main_tab_apps, "夏日活动");
		ViewPager pager = (ViewPager) main.findViewById(R.id.apps_banner_pager);
		// A tap opens whatever page is current. Page 1 is a channel whose menu content is 1002.
		pager.setCurrentItem(1);
		TestSupport.tap(pager);
		Intent channel = shadowOf(main).getNextStartedActivity();
		assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
		assertEquals("1002", ((MenuInfo) channel.getParcelableExtra("menuInfo")).content);
		pager.setCurrentItem(2);
		// Waiting for this title makes sure page 2 is on screen before the tap.
		waitForText(main, "本周精彩视频");
		TestSupport.tap(pager);
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("http://v.videosite.example/media/3005.mp4", play.getStringExtra("flv"));
		// Playing from the banner also records the video, as the first history entry.
		assertEquals("3005", VideoPlayLauncher.readHistory(main).get(0).id);
		// An upward drag that starts on the banner scrolls the list.
		ListView apps = (ListView) main.findViewById(R.id.main_apps);
		// The drag starts at y 70 on the banner and moves up 300, to -230.
		TestSupport.drag(apps, 100, 70, -230, 60);
		assertTrue(apps.canScrollVertically(-1));
	}
}
