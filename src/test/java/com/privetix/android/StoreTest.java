/*
 * Tests the points-store button, its badge and ExchangeHistoryActivity against a config fetched
 * from the local server and fed to AppState.update in setUp. Sign-in is set up by a cookie
 * carrying the user id. That cookie is cleared from the shared HTTP client after each test, so no
 * test sees another's login. records() opens the exchange history and waits until loading ends,
 * and fails with the loading text if the list never shows. Action bars are built anew after each
 * config change, so each check reads the state a bar takes when created.
 */
package com.privetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.activity.ExchangeHistoryActivity;
import com.privetix.android.activity.InfomationDetailActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.util.CookieUtils;
import com.privetix.android.util.store.AppState;
import com.privetix.android.view.ActionBarView;
import com.privetix.android.view.DianJuanView2;
import com.privetix.android.view.HomeActionBarView;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The points store button from the config, the exchange records, the badge rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	String config;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		InputStream in = new URL("http://www.videosite.example/api/siteApp_action-config.html").openStream();
		// The config is kept as text so tests can change fields and feed the variants back to
		// update.
		config = new String(in.readAllBytes(), "UTF-8");
		in.close();
		AppState.getInstance().update(config);
		// The last test changes the shared channel, and resetting it here keeps that change from
		// reaching other tests.
		PrivetixApplication.channel = "";
	}

	@After
	public void signOut() {
		((DefaultHttpClient) HttpRequests.getHttpClient()).getCookieStore().clear();
	}

	ExchangeHistoryActivity records(String uid) {
		Intent intent = new Intent(PrivetixApplication.getInstance(), ExchangeHistoryActivity.class);
		if (uid != null) {
			// signed in as that user, as the web pages' login leaves it
			CookieUtils.setCookies("b=" + uid, "videosite.example", new Date(System.currentTimeMillis() + 86400000L));
		}
		final ExchangeHistoryActivity activity = Robolectric.buildActivity(ExchangeHistoryActivity.class, intent).setup().get();
		final TextView loading = (TextView) activity.findViewById(R.id.tv_exchange_history_loading);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Loading is over when the list shows or the loading text has been replaced by
				// another message.
				return list(activity).getVisibility() == View.VISIBLE || !activity.getString(R.string.list_loading).equals(loading.getText().toString());
			}
		});
		// The loading text is the failure message, so a hidden list reports whatever the screen
		// says instead.
		assertEquals(loading.getText().toString(), View.VISIBLE, list(activity).getVisibility());
		return activity;
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.lv_exchange_history);
	}

	@Test
	public void storeButtonFollowsConfigSwitchAndOpensTheNamedMall() throws Exception {
		Activity activity = records(null);
		View store = activity.findViewById(R.id.ibtn_store_icon);
		View homeStore = new HomeActionBarView(activity).findViewById(R.id.ibtn_store_icon);
		assertEquals(View.VISIBLE, store.getVisibility());
		assertEquals(View.VISIBLE, homeStore.getVisibility());

		store.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfomationDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The mall's name from the config is URL-encoded into the page address, and the same name
		// becomes the title.
		assertEquals("http://m.videosite.example/mall/" + URLEncoder.encode("积分商城", "UTF-8") + ".html",
				intent.getStringExtra("url"));
		assertEquals("积分商城", intent.getStringExtra("title"));
		homeStore.performClick();
		// Both action bars open the same address.
		assertEquals(intent.getStringExtra("url"), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		JSONObject off = new JSONObject(config);
		// Setting the android switch to 0 hides the button, as INVISIBLE, in every bar built
		// afterwards.
		off.getJSONObject("jifenSwitch").put("android", 0);
		AppState.getInstance().update(off.toString());
		assertEquals(View.INVISIBLE, new ActionBarView(activity).findViewById(R.id.ibtn_store_icon).getVisibility());
		assertEquals(View.INVISIBLE, new HomeActionBarView(activity).findViewById(R.id.ibtn_store_icon).getVisibility());
		// a text that isn't a config changes nothing
		AppState.getInstance().update("<html>");
		assertEquals(View.INVISIBLE, new ActionBarView(activity).findViewById(R.id.ibtn_store_icon).getVisibility());
	}

	@Test
	public void recordsShowOneRowOfEachKindAndTheLinkOpensOnlyWhenClickable() throws Exception {
		Activity activity = records(null);
		TestSupport.idleFor(100);
		List<String> texts = TestSupport.texts(activity);
		assertTrue(texts.toString(), texts.contains("英雄联盟新手礼包"));
		assertTrue(texts.contains("LOL2024AB12"));
		assertTrue(texts.contains("8866"));
		assertTrue(texts.contains("2024-06-10 12:30"));
		assertTrue(texts.contains("登录游戏后在礼包中心输入卡号领取"));
		assertTrue(texts.contains("http://m.videosite.example/gift/601.html"));
		assertTrue(texts.contains("恭喜！成功兑换积分商城周边抽奖！"));
		// Two rows, one of each kind, make up the whole list.
		assertEquals(2, list(activity).getChildCount());

		list(activity).getChildAt(0).findViewById(R.id.btn_gotojcard).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://m.videosite.example/gift/601.html", intent.getDataString());

		// the row as a record with canClick "0" sets it
		DianJuanView2 card = (DianJuanView2) list(activity).getChildAt(0);
		// Changing the shown row directly, without reloading the list, is enough to make its
		// button do nothing.
		card.setCanClick("0");
		card.findViewById(R.id.btn_gotojcard).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		// channel "16" has no exchange link at all
		PrivetixApplication.channel = "16";
		ListView list = list(activity);
		// A fresh row from the adapter picks up the channel just set, while the row already on
		// screen is not rebuilt.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.rl_go_to_jcard_zone).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.btn_gotojcard).getVisibility());
	}

	@Test
	public void anAccountWithoutRecordsShowsTheEmptyText() {
		// A user id for which the server has no records.
		Activity activity = records("nobody");
		TestSupport.idleFor(100);
		assertTrue(TestSupport.texts(activity).contains("暂无兑换记录"));
	}

	@Test
	public void badgeShowsTheConfigCountUntilTheStoreIsOpened() throws Exception {
		Activity activity = records(null);
		View badge = activity.findViewById(R.id.iv_update_cnt);
		assertEquals(View.VISIBLE, badge.getVisibility());
		// The badge's drawable is chosen from the count in the config.
		assertEquals(R.drawable.cnt_3, shadowOf(((ImageView) badge).getDrawable()).getCreatedFromResId());

		// the config's showUpdateBadge decides once the bar is shown
		AppState.getInstance().update(new JSONObject(config).put("showUpdateBadge", false).toString());
		// A new screen is opened because the flag is read when its bar is built.
		assertEquals(View.GONE, records(null).findViewById(R.id.iv_update_cnt).getVisibility());

		// once the store was opened, the next bars leave the count out
		AppState.getInstance().update(config);
		// The config is restored first, so only the store visit can hide the count in the next
		// bar.
		activity.findViewById(R.id.ibtn_store_icon).performClick();
		assertEquals(View.GONE, new ActionBarView(activity).findViewById(R.id.iv_update_cnt).getVisibility());
	}
}
