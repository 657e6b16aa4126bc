/*
 * Builds the exchange-record screen and sends one GET for the records. ExchangeHistoryHandler
 * parses the answer into exchangeList, and the adapter's change callback (ExchangeListListener)
 * then swaps the loading text for the list. On a failure the loading text stays, now reading the
 * network error, and the list is never shown.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.adapter.ExchangeHistoryAdapter;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.ExchangeHistoryInfo;
import com.privetix.android.paging.HttpRequests;

/**
 * The exchange records: the signed-in user's exchange records, shown once they have arrived.
 */
public class ExchangeHistoryActivity extends BaseActivity {
    static final String URL = "http://www.videosite.example/api/siteApp_action-exchangeHistory.html";

    CommentDataSource<ExchangeHistoryInfo> exchangeList = new CommentDataSource<ExchangeHistoryInfo>();
    ListView listView;
    TextView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(getString(R.string.main_menu_exchange));
        View contentView = View.inflate(this, R.layout.activity_exchange_history, null);
        setMainContentView(contentView);
        listView = (ListView) contentView.findViewById(R.id.lv_exchange_history);
        loadingView = (TextView) contentView.findViewById(R.id.tv_exchange_history_loading);

        ExchangeHistoryAdapter adapter = new ExchangeHistoryAdapter(this, exchangeList);
        // Revealing the list is the adapter's job, through its after-change callback; the request
        // below only fills exchangeList.
        adapter.setListener(new ExchangeListListener(this));
        listView.setAdapter(adapter);

        HttpRequests.get(URL, null, new ExchangeHistoryHandler(this));
    }

    void showList() {
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the text changes: the loading view stays visible and the list stays hidden, with no
     * retry.
     */
    void showLoadError() {
        loadingView.setText(R.string.netword_error);
    }
}
