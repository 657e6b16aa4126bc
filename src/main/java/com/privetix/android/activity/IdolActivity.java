/*
 * Shows a pull-to-refresh list of videos loaded page by page from a fixed URL through an
 * AppPageLoader. onCreate wires the list, its VideoAdapter over videoList, the refresh listener
 * and the response handler. It then marks loadMode as a first load and requests page one while the
 * loading view shows. Parsing and the loading and error views come from HeroActivity's static
 * helpers.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.privetix.android.R;
import com.privetix.android.adapter.VideoAdapter;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.AppPageLoader;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The followed authors' videos: pull down refreshes, pull up loads the next page.
 */
public class IdolActivity extends BaseActivity {

    static final String IDOL_URL = "http://www.videosite.example/api/siteApp_action-idolVideos";

    // 3 first load, 1 pull down, 0 pull up, 4 idle
    int loadMode = 4;
    AppPageLoader pager;
    /**
     * The adapter is given this same instance in onCreate, so page handlers must change it in
     * place rather than assign a new list.
     */
    CommentDataSource<VideoInfo> videoList = new CommentDataSource<VideoInfo>();
    ListView listView;
    PullToRefreshBase pullRefreshListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainContentView(View.inflate(this, R.layout.activity_idol, null));
        actionBar.setTitle(getString(R.string.main_menu_idol));
        pullRefreshListView = (PullToRefreshBase) findViewById(R.id.idol_pull_view);
        pullRefreshListView.setOnRefreshListener(new IdolRefreshListener(this));
        listView = (ListView) pullRefreshListView.getRefreshableView();
        listView.setAdapter(new VideoAdapter(this, videoList));

        pager = new AppPageLoader(this, IDOL_URL);
        pager.setListener(new IdolResponseHandler(this));
        // Set before resetPage so that the response handler sees a first load when page one
        // arrives.
        loadMode = 3;
        showLoadingView(true);
        pager.resetPage(true);
    }

    ArrayList<VideoInfo> parseVideoList(JSONArray array) {
        return HeroActivity.parseVideoList(array);
    }

    void showLoadingView(boolean show) {
        // Both views go through one helper: loading passes (show, false) and the error view passes
        // (false, true).
        HeroActivity.showListState(this, show, false);
    }

    void showLoadErrorView() {
        HeroActivity.showListState(this, false, true);
    }
}
