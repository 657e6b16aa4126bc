package com.privetix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.origamilabs.library.views.StaggeredGridView;
import com.privetix.android.R;
import com.privetix.android.adapter.StaggeredAdapter;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.HeroInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.PageLoader;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A hero's videos in a staggered grid: pull down refreshes, pull up loads the next page.
 * The ganhuo, author and channel screens are the same paged list: each gives its own title,
 * filter and adapter.
 */
public class HeroActivity extends BaseActivity {

    static final String VIDEO_LIST_URL = "http://www.videosite.example/api/siteApp_action-videoList_";

    // 3 first load, 1 pull down, 0 pull up, 4 idle
    int loadMode = 4;
    PageLoader pager;
    boolean isTimeUp;
    CommentDataSource<VideoInfo> videoList = new CommentDataSource<VideoInfo>();
    PullToRefreshBase pullRefreshListView;
    StaggeredGridView gridView;
    BaseAdapter adapter;
    Timer timer = new Timer();
    int scrollY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainContentView(View.inflate(this, R.layout.activity_hero, null));
        pullRefreshListView = (PullToRefreshBase) findViewById(R.id.hero_pull_view);
        pullRefreshListView.setOnRefreshListener(new HeroRefreshListener(this));
        gridView = (StaggeredGridView) pullRefreshListView.getRefreshableView();

        // getFilter runs here, before the adapter and the first load, so subclasses set their
        // title and fields in it. The URL is built for page 1, e.g.
        // "...videoList_hero-9_page-1.html".
        pager = new PageLoader(VIDEO_LIST_URL + getFilter() + "_page-1.html");
        pager.setListener(new HeroResponseHandler(this));
        // Runs after the pager exists, because StaggeredAdapter is given it.
        adapter = createAdapter();
        gridView.setAdapter(adapter);
        // Runs once after 2 s on the Timer's own thread, unless onDestroy cancels the timer first.
        timer.schedule(new HeroHideTimerTask(this), 2000);

        // Mode 3 is set before the request, so the answer is handled as the first load.
        loadMode = 3;
        showLoadingView(true);
        pager.resetPage();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a task still waiting to run after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Titles the screen from its extra and gives the content server's filter of its videos.
     */
    String getFilter() {
        // The base screen needs the "HeroInfo" extra. Subclasses replace the whole method.
        HeroInfo hero = (HeroInfo) getIntent().getParcelableExtra("HeroInfo");
        actionBar.setTitle(hero.name);
        return "hero-" + hero.id;
    }

    /**
     * Only this adapter gets the pager and the edge listener. Subclasses may return one without
     * them.
     */
    BaseAdapter createAdapter() {
        StaggeredAdapter staggeredAdapter = new StaggeredAdapter(this, videoList, null, pager);
        staggeredAdapter.setDataListener(new HeroEdgeListener(this));
        return staggeredAdapter;
    }

    /**
     * Shows the line of text above the list (hidden unless a screen has one).
     */
    void showHeader(String text) {
        findViewById(R.id.hero_header).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.hero_header_text)).setText(text);
    }

    /**
     * The videos of the array; a missing array gives none.
     */
    static ArrayList<VideoInfo> parseVideoList(JSONArray array) {
        ArrayList<VideoInfo> list = new ArrayList<VideoInfo>();
        // Elements that aren't objects are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(new VideoInfo(json));
            }
        }
        return list;
    }

    void notifyListChanged() {
        adapter.notifyDataSetChanged();
    }

    void showLoadingView(boolean show) {
        showListState(this, show, false);
    }

    void showLoadErrorView() {
        showListState(this, false, true);
    }

    /**
     * The loading and error views over a paged list (ids list_loading, list_error).
     */
    static void showListState(Activity activity, boolean loading, boolean error) {
        // The two views are independent: (true, false) loading, (false, true) error, (false,
        // false) neither.
        activity.findViewById(R.id.list_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.list_error).setVisibility(error ? View.VISIBLE : View.GONE);
    }

    // A page added by a pull up leaves the grid where the user had scrolled it.
    void beforeListChange() {
        scrollY = gridView.getScrollY();
    }

    void afterListChange() {
        // Only the vertical offset comes back; x always goes to 0.
        gridView.scrollTo(0, scrollY);
    }
}
