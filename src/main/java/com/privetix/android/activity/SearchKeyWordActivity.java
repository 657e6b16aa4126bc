/*
 * Runs the search screen. onCreate wires one SearchClickListener to both the button and the
 * keyword flow, binds the result list to videoList and asks for the hot keywords. search sets
 * query before sending its request, and SearchKeywordsHandler and SearchResultHandler compare
 * against query to drop answers that no longer apply.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.adapter.VideoAdapter;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.view.KeywordsFlow;

import java.util.ArrayList;

/**
 * The search screen: the hot keywords float in a KeywordsFlow; a tapped or typed keyword lists the
 * videos whose titles hold it, in their place.
 */
public class SearchKeyWordActivity extends BaseActivity {

    EditText searchInput;
    KeywordsFlow keywordsFlow;
    ListView resultListView;
    View emptyView;
    /**
     * Filled only by SearchResultHandler; the adapter reads it in place.
     */
    CommentDataSource<VideoInfo> videoList = new CommentDataSource<VideoInfo>();
    // The keyword whose results are shown or awaited; null while the keywords show.
    String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(getString(R.string.actionbar_search));
        View view = LayoutInflater.from(this).inflate(R.layout.activity_search, null);
        setMainContentView(view);
        SearchClickListener clickListener = new SearchClickListener(this);
        searchInput = (EditText) view.findViewById(R.id.et_search);
        view.findViewById(R.id.btn_search).setOnClickListener(clickListener);
        keywordsFlow = (KeywordsFlow) view.findViewById(R.id.keywords_flow);
        keywordsFlow.setOnItemClickListener(clickListener);
        resultListView = (ListView) view.findViewById(R.id.lv_result);
        resultListView.setAdapter(new VideoAdapter(this, videoList));
        emptyView = view.findViewById(R.id.tv_empty);
        HttpRequests.get(MainActivity_RadioTab.API + "keywords.html", null, new SearchKeywordsHandler(this));
    }

    /**
     * Example: "  cats " is trimmed to "cats", query becomes "cats" and videoList.html is
     * requested with keyword=cats. Blank text only shows a toast and keeps query and the shown
     * results.
     */
    void search(String text) {
        String keyword = text.trim();
        if (keyword.length() == 0) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first search empties the keyword flow; later searches already show results.
        if (query == null) {
            keywordsFlow.feedKeywords(new ArrayList<String>());
        }
        query = keyword;
        // Old results and the empty message go away at once, so nothing from the previous keyword
        // shows while the answer is awaited.
        videoList.clear();
        emptyView.setVisibility(View.GONE);
        resultListView.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        HttpRequests.get(MainActivity_RadioTab.API + "videoList.html", params, new SearchResultHandler(this, keyword));
    }
}
