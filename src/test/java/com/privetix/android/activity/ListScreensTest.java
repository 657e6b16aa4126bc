package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.origamilabs.library.views.StaggeredGridView;
import com.privetix.android.R;
import com.privetix.android.TestSupport;
import com.privetix.android.adapter.GanhuoAdapter;
import com.privetix.android.adapter.HeroAdapter;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.GanhuoInfo;
import com.privetix.android.entity.HeroInfo;
import com.privetix.android.entity.MenuInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.PrivetixNavigator;
import com.privetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	/**
	 * The started-activity queue of this bare Activity is what nextActivity and
	 * waitForStartedActivity read, and it also serves as the Context for adapters and intents.
	 */
	Activity host;

	@Before
	public void setUp() {
		TestSupport.startServer();
		// The reset follows the start so each test begins from the same server state, whatever the
		// previous test followed or posted.
		StandInServer.reset();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void heroRowOpensTheHeroVideosThatRefreshPageAndEndWithNoMoreData() throws Exception {
		CommentDataSource<HeroInfo> heroes = new CommentDataSource<HeroInfo>();
		heroes.add(new HeroInfo(new JSONObject("{\"id\":\"201\",\"name\":\"盲僧\"}")));
		// Clicking the adapter's first row only queues an intent on host; nextActivity builds the
		// screen from it.
		new HeroAdapter(host, heroes, null).getView(0, null, new FrameLayout(host)).performClick();
		HeroActivity hero = (HeroActivity) TestSupport.nextActivity(host);
		awaitIdle(hero);
		assertEquals(10, hero.videoList.size());
		assertTrue(TestSupport.texts(hero).containsAll(Arrays.asList("盲僧", hero.videoList.get(0).title)));

		// Pulling up fetches the next page, which adds one video here (10 to 11); a second pull up
		// finds none, so the size stays 11 and a toast says so.
		pullUp(hero);
		assertEquals(11, hero.videoList.size());
		assertTrue(TestSupport.ids(hero.videoList).containsAll(Arrays.asList("3001", "3011", "3021", "3025")));
		pullUp(hero);
		assertEquals(hero.getString(R.string.loading_no_more_data), ShadowToast.getTextOfLatestToast());
		assertEquals(11, hero.videoList.size());
		// A pull down replaces the list with the first page again, which brings it back from 11 to
		// 10.
		pullDown(hero);
		assertEquals(hero.getString(R.string.refresh_success), ShadowToast.getTextOfLatestToast());
		assertEquals(10, hero.videoList.size());
	}

	@Test
	public void ganhuoShowsItsCollectionAndAVideoOpensTheDetail() throws Exception {
		GanhuoActivity ganhuo = openGanhuo();
		// The ids are compared as sets, so only membership is checked and not the grid's order.
		assertEquals(new HashSet<String>(Arrays.asList("3003", "3004", "3014", "3019", "3024")), new HashSet<String>(TestSupport.ids(ganhuo.videoList)));
		assertTrue(TestSupport.texts(ganhuo).containsAll(Arrays.asList("新手入门必看", "从零开始的上分指南，补刀、视野与对线基础一次讲清。")));

		// Child 0 exists only once the grid has laid out, which the 100 ms idle in awaitIdle
		// allows for.
		View row = ganhuo.gridView.getChildAt(0);
		row.findViewById(R.id.tv_title).performClick();
		Intent intent = shadowOf(ganhuo).getNextStartedActivity();
		assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The detail intent must carry the very VideoInfo held as the title's tag.
		assertEquals(((VideoInfo) row.findViewById(R.id.tv_title).getTag()).id, ((VideoInfo) intent.getParcelableExtra("VideoInfo")).id);
	}

	@Test
	public void followingTwoAuthorsFillsTheIdolListWithTheirVideosOnly() throws Exception {
		IdolActivity idol = Robolectric.buildActivity(IdolActivity.class).setup().get();
		awaitIdle(idol);
		// With nobody followed yet, the idol screen shows hero_load_error in place of rows.
		assertTrue(TestSupport.texts(idol).contains(idol.getString(R.string.hero_load_error)));

		for (String bid : new String[] {"101", "103"}) {
			AuthorActivity author = openAuthor(bid);
			// Without this reset, the second author's wait would be met at once by the toast left
			// over from the first.
			ShadowToast.reset();
			author.findViewById(R.id.author_follow).performClick();
			TestSupport.waitFor(TestSupport.toastIs("关注成功"));
		}
		pullDown(idol);
		// Worked count: the two authors have 7 ("101") and 6 ("103") videos, so the first page
		// holds 10 and a pull up adds the last 3, making 13.
		assertEquals(10, idol.videoList.size());
		pullUp(idol);
		assertEquals(13, idol.videoList.size());
		assertEquals(new HashSet<String>(Arrays.asList("101", "103")), new HashSet<String>(bids(idol.videoList)));
	}

	@Test
	public void authorRowOpensAPageOfThatAuthorsVideosOnly() throws Exception {
		GanhuoActivity ganhuo = openGanhuo();
		View row = ganhuo.gridView.getChildAt(0);
		// The author area's tag is the row's VideoInfo, whose bid and authorName the opened page
		// is checked against.
		VideoInfo video = (VideoInfo) row.findViewById(R.id.rl_author).getTag();
		row.findViewById(R.id.rl_author).performClick();
		AuthorActivity author = (AuthorActivity) TestSupport.nextActivity(ganhuo);
		awaitIdle(author);
		assertTrue(TestSupport.texts(author).contains(video.authorName));
		assertEquals(Arrays.asList(video.bid), new ArrayList<String>(new HashSet<String>(bids(author.videoList))));
		// The count depends on which author row 0 shows: "101" has 7 videos, the others 6.
		assertEquals("101".equals(video.bid) ? 7 : 6, author.videoList.size());
	}

	@Test
	public void channelsListTheirGamesVideosAndOpenLieyouOrTheDetail() throws Exception {
		// The home feed's first video shows its game label, which opens the game's channel.
		MainActivity_RadioTab main = Robolectric.buildActivity(MainActivity_RadioTab.class).setup().get();
		final StaggeredGridView grid = main.homeView.getRefreshableView();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getChildCount() > 1;
			}
		});
		// Child 1 is used, which is why the wait above needs more than one child.
		View label = grid.getChildAt(1).findViewById(R.id.tv_game);
		assertEquals(View.VISIBLE, label.getVisibility());
		VideoInfo video = (VideoInfo) label.getTag();
		label.performClick();
		ChannelActivity channel = (ChannelActivity) TestSupport.nextActivity(main);
		awaitIdle(channel);
		assertTrue(TestSupport.texts(channel).contains(video.gameName));
		// Collapsing the game ids into a set that must equal the one label's game id shows that
		// every video belongs to that game.
		assertEquals(Arrays.asList(video.gameId), new ArrayList<String>(new HashSet<String>(gameIds(channel.videoList))));

		ChannelActivity menu = openChannel(menu("穿越火线", "1002"));
		assertTrue(TestSupport.texts(menu).contains("穿越火线"));
		assertEquals(Arrays.asList("1002"), new ArrayList<String>(new HashSet<String>(gameIds(menu.videoList))));
		menu.gridView.getChildAt(0).performClick();
		// In a plain channel a row opens the video detail, while in the lieyou channel below it
		// opens LieyouActivity with a page built from the video id.
		assertEquals(VideoDetailActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		ChannelActivity lieyou = openChannel(menu("猎游专区", "52350"));
		assertEquals(Arrays.asList("3006"), TestSupport.ids(lieyou.videoList));
		lieyou.gridView.getChildAt(0).performClick();
		Intent intent = shadowOf(lieyou).getNextStartedActivity();
		assertEquals(LieyouActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://games.videoportal.example/game/3006.html?from=android", intent.getStringExtra("baseUrl"));
	}

	@Test
	public void aCardOpensItsVideosDetail() throws Exception {
		PrivetixNavigator.openCard(host, "3005");
		// The intent is waited for rather than read at once, because openCard starts the detail
		// only after its request answers.
		Intent intent = TestSupport.waitForStartedActivity(host);
		assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3005", ((VideoInfo) intent.getParcelableExtra("VideoInfo")).id);
	}

	@Test
	public void anEmptyFirstPageShowsTheErrorViewAndAnEmptyRefreshKeepsTheList() throws Exception {
		// Game "9999" yields an empty first page, so the error view shows and a refresh only
		// toasts refresh_fail.
		ChannelActivity empty = openChannel(menu("无", "9999"));
		assertTrue(TestSupport.texts(empty).contains(empty.getString(R.string.hero_load_error)));
		pullDown(empty);
		assertEquals(empty.getString(R.string.refresh_fail), ShadowToast.getTextOfLatestToast());

		openAuthor("102").findViewById(R.id.author_follow).performClick();
		TestSupport.waitFor(TestSupport.toastIs("关注成功"));
		IdolActivity idol = Robolectric.buildActivity(IdolActivity.class).setup().get();
		awaitIdle(idol);
		// Following "102" alone gives 6 videos, one page short of 10.
		assertEquals(6, idol.videoList.size());
		StandInServer.reset();
		pullDown(idol);
		// After the server reset the refresh fails, yet the six rows shown before must stay.
		assertEquals(idol.getString(R.string.refresh_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(6, idol.videoList.size());
	}

	@Test
	public void aFailedRequestKeepsTheListAndAFailedFirstLoadShowsTheErrorView() throws Exception {
		ChannelActivity channel = openChannel(menu("英雄联盟", "1001"));
		// With the server stopped every request fails; the finally block restarts it even when an
		// assertion throws.
		StandInServer.stop();
		try {
			pullDown(channel);
			assertEquals(channel.getString(R.string.netword_error), ShadowToast.getTextOfLatestToast());
			assertEquals(10, channel.videoList.size());
			// The loading view must be hidden again after the failure.
			assertEquals(View.GONE, channel.findViewById(R.id.list_loading).getVisibility());

			// The same channel opened while the server is down has no list to keep, so list_error
			// shows.
			HeroActivity failed = openChannel(menu("英雄联盟", "1001"));
			assertEquals(View.VISIBLE, failed.findViewById(R.id.list_error).getVisibility());
		} finally {
			StandInServer.start();
		}
	}

	// helpers

	GanhuoActivity openGanhuo() throws Exception {
		CommentDataSource<GanhuoInfo> list = new CommentDataSource<GanhuoInfo>();
		list.add(new GanhuoInfo(new JSONObject("{\"id\":\"301\",\"name\":\"新手入门必看\",\"description\":\"从零开始的上分指南，补刀、视野与对线基础一次讲清。\"}")));
		new GanhuoAdapter(host, list, null).getView(0, null, new FrameLayout(host)).performClick();
		GanhuoActivity ganhuo = (GanhuoActivity) TestSupport.nextActivity(host);
		awaitIdle(ganhuo);
		return ganhuo;
	}

	AuthorActivity openAuthor(String bid) {
		// AuthorActivity reads the author's bid and a title from the intent; the title is filled
		// in from bid.
		Intent intent = new Intent(host, AuthorActivity.class).putExtra("bid", bid).putExtra("title", "作者" + bid);
		AuthorActivity author = Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
		awaitIdle(author);
		return author;
	}

	ChannelActivity openChannel(MenuInfo menuInfo) {
		Intent intent = new Intent(host, ChannelActivity.class).putExtra("menuInfo", menuInfo);
		ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
		awaitIdle(channel);
		return channel;
	}

	/**
	 * content holds the game id, which the channel tests compare against each video's gameId.
	 */
	static MenuInfo menu(String title, String gameId) {
		MenuInfo menuInfo = new MenuInfo();
		menuInfo.title = title;
		menuInfo.type = "2";
		menuInfo.content = gameId;
		return menuInfo;
	}

	/** Waits for the load under way to end (loadMode back to 4, idle). */
	static void awaitIdle(final Activity activity) {
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Any screen that is not an IdolActivity is cast to HeroActivity, so a screen of
				// another type would throw ClassCastException here.
				return 4 == (activity instanceof IdolActivity ? ((IdolActivity) activity).loadMode : ((HeroActivity) activity).loadMode);
			}
		});
		// The extra 100 ms lets the rows lay out after the data arrives, so getChildAt and texts
		// see them.
		TestSupport.idleFor(100);
	}

	static View pullView(Activity activity) {
		return activity instanceof IdolActivity ? ((IdolActivity) activity).pullRefreshListView : ((HeroActivity) activity).pullRefreshListView;
	}

	/** Scrolls the list to its top, then pulls down. */
	static void pullDown(Activity activity) {
		// Worked numbers: the scroll drags y from 100 to 5000, then the pull drags from 100 to 400
		// in 4 moves at 175, 250, 325 and 400.
		pull(activity, 100, 5000, 400);
	}

	/** Scrolls the list to its end, then pulls up. */
	static void pullUp(Activity activity) {
		// Worked numbers: the scroll drags from 400 to -5000, then the pull goes from 400 to 100
		// through 325, 250, 175 and 100.
		pull(activity, 400, -5000, 100);
	}

	static void pull(Activity activity, float from, float scrollTo, float pullTo) {
		View view = pullView(activity);
		if (activity instanceof IdolActivity) {
			ListView list = ((IdolActivity) activity).listView;
			// On the idol screen the inner ListView is positioned directly: last row when scrollTo
			// is negative, first row otherwise.
			list.setSelection(scrollTo < 0 ? list.getCount() - 1 : 0);
		} else {
			// Other screens scroll by a long drag on the pull view itself, toward the end that
			// scrollTo's sign picks.
			TestSupport.drag(view, 100, from, scrollTo, 4);
		}
		// The idle lets the scroll settle so the next drag begins at an edge and counts as a pull.
		TestSupport.idleFor(100);
		TestSupport.drag(view, 100, from, pullTo, 4);
		awaitIdle(activity);
	}

	static List<String> bids(List<VideoInfo> videos) {
		List<String> bids = new ArrayList<String>();
		for (VideoInfo video : videos) {
			// Duplicates are kept; callers turn the list into a set when only the distinct bids
			// matter.
			bids.add(video.bid);
		}
		return bids;
	}

	static List<String> gameIds(List<VideoInfo> videos) {
		List<String> gameIds = new ArrayList<String>();
		for (VideoInfo video : videos) {
			// As with bids, one entry per video with duplicates kept, in list order.
			gameIds.add(video.gameId);
		}
		return gameIds;
	}
}
