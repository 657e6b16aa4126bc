package com.privetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.widget.ImageView;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.FocusInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.AppPageListener;
import com.privetix.android.paging.AppPageLoader;
import com.privetix.android.paging.PageFetchListener;
import com.privetix.android.paging.PageFetcher;
import com.privetix.android.paging.PageLoadListener;
import com.privetix.android.paging.PageLoader;
import com.privetix.android.util.store.AppState;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The shared parts the screens rest on: the three pagers against the stand-in, the observable
 * list, the entities' Parcel round trip, the config and the image loader.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

	/** Keeps the last answer of a pager. */
	static class Answer implements PageLoadListener, PageFetchListener, AppPageListener {
		String body;
		boolean failed;

		public void onSuccess(int statusCode, Header[] headers, String response) {
			body = response;
		}

		public void onFailure(Throwable error, String content) {
			failed = true;
		}

		/** Waits for the next answer: the number of videos under "video", or in a top-level array. */
		int videos() throws Exception {
			TestSupport.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return body != null || failed;
				}
			});
			String text = body;
			body = null;
			return text.startsWith("[") ? new JSONArray(text).length() : new JSONObject(text).getJSONArray("video").length();
		}
	}

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@Test
	public void pageLoaderRewritesThePageInThePath() throws Exception {
		Answer answer = new Answer();
		PageLoader loader = new PageLoader(TestSupport.API + "videoList_gameId-1001_page-1.html");
		loader.setListener(answer);
		loader.nextPage();
		assertEquals(3, answer.videos());
		loader.nextPage();
		assertEquals(0, answer.videos());
		loader.resetPage();
		assertEquals(10, answer.videos());
	}

	@Test
	public void pageFetcherSendsThePageAsAParameter() throws Exception {
		Answer answer = new Answer();
		PageFetcher fetcher = new PageFetcher(TestSupport.API + "videoList_gameId-1001.html");
		fetcher.setListener(answer);
		fetcher.resetPage();
		assertEquals(10, answer.videos());
		fetcher.nextPage();
		assertEquals(3, answer.videos());
	}

	@Test
	public void appPageLoaderPagesInThePathOrInTheQuery() throws Exception {
		Answer answer = new Answer();
		AppPageLoader loader = new AppPageLoader(RuntimeEnvironment.getApplication(), TestSupport.API + "videoList.html?gameId=1001");
		loader.setListener(answer);
		loader.nextPage(false);
		assertEquals(3, answer.videos());
		loader.setBaseUrl(TestSupport.API + "videoList_gameId-1001");
		loader.resetPage(true);
		assertEquals(10, answer.videos());
		loader.nextPage(true);
		assertEquals(3, answer.videos());
	}

	@Test
	public void everyChangeOfAListTellsItsObservers() {
		final int[] changes = new int[1];
		CommentDataSource<String> list = new CommentDataSource<String>();
		list.registerObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		list.add("a");
		list.add(0, "b");
		list.addAll(Arrays.asList("c", "d"));
		list.clear();
		assertEquals(4, changes[0]);
	}

	@Test
	public void entitiesComeBackFromAParcelAsTheyWent() throws Exception {
		JSONObject video = new JSONObject().put("id", "3001").put("title", "盲僧").put("picUrl", "p").put("authorPicUrl", "a")
				.put("authorName", "小智").put("hot", "h").put("gameName", "英雄联盟").put("gameId", "1001")
				.put("clickCount", "12").put("bid", "101").put("assetId", "9").put("introduction", "i")
				.put("publishTime", "1718600000").put("flvUrl", "f").put("altUrl", "vu").put("pageUrl", "u")
				.put("quality", "q").put("infoFile", "n");
		FocusInfo focus = new FocusInfo(new JSONObject().put("title", "t").put("imageUrl", "m").put("type", "3")
				.put("content", "3001").put("video", video));
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(focus, 0);
		parcel.setDataPosition(0);
		FocusInfo copy = (FocusInfo) parcel.readParcelable(FocusInfo.class.getClassLoader());
		assertEquals("3", copy.type);
		assertEquals("3001", copy.content);
		VideoInfo v = copy.video;
		assertEquals(Arrays.asList("3001", "盲僧", "p", "a", "小智", "h", "英雄联盟", "1001", "12", "101", "9", "i",
				"1718600000", "f", "vu", "u", "q", "n"), Arrays.asList(v.id, v.title, v.picUrl, v.authorPicUrl,
				v.authorName, v.hot, v.gameName, v.gameId, v.clickCount, v.bid, v.assetId, v.introduction,
				v.publishTime, v.flvUrl, v.altUrl, v.pageUrl, v.quality, v.infoFile));
		assertEquals("3001", new VideoInfo(new JSONObject(v.json)).id);
	}

	@Test
	public void theConfigSetsTheStoreTheBadgeAndTheLetvShare() {
		AppState state = AppState.getInstance();
		state.update("{\"jifenName\":\"金币商城\",\"jifenSwitch\":{\"android\":1},\"letv\":{\"android\":30},"
				+ "\"updateCount\":4,\"showUpdateBadge\":true}");
		assertTrue(state.storeEnabled);
		assertEquals("金币商城", state.config.getPointsMallName());
		assertEquals(4, PrivetixApplication.getUpdateCount());
		assertTrue(AppState.showUpdateBadge);
		assertEquals(30f, PrivetixApplication.letvRatio, 0f);
		state.update("{\"jifenSwitch\":{\"android\":2}}");
		assertFalse(state.storeEnabled);
		assertEquals("积分商城", state.config.getPointsMallName());
		// A text that isn't a config changes nothing.
		state.update("<html>");
		assertFalse(state.storeEnabled);
	}

	@Test
	public void imagesLoadFromTheServerAndAMissingOneKeepsThePlaceholder() {
		final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		PrivetixApplication.getInstance().imageLoader.displayImage("", view, R.drawable.default_head);
		assertEquals(R.drawable.default_head, org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
		PrivetixApplication.getInstance().imageLoader.setWidthBounds(16, 16);
		PrivetixApplication.getInstance().imageLoader.setHeightBounds(12, 12);
		PrivetixApplication.getInstance().imageLoader.displayImage("http://img.videosite.example/a.png", view, R.drawable.default_head);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				TestSupport.idleFor(250);
				return view.getDrawable() instanceof BitmapDrawable
						&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 16;
			}
		});
	}
}
