package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c.a.a.i;
import com.privetix.android.R;
import com.privetix.android.adapter.ExchangeHistoryAdapter;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.ExchangeHistoryInfo;
import com.privetix.android.paging.HttpRequests;

/**
 * 兑换记录: the exchange records of the user named by the "uid" extra (without it, the server's
 * default user), shown once they have arrived.
 */
public class ExchangeHistoryActivity extends BaseActivity {
	static final String URL = "http://www.videosite.example/api/siteApp_action-exchangeHistory.html";

	CommentDataSource<ExchangeHistoryInfo> exchangeList = new CommentDataSource<ExchangeHistoryInfo>();
	ListView listView;
	TextView loadingView;
	// Held here: the HTTP library keeps its handlers only weakly until they are called.
	ExchangeHistoryHandler loadHandler = new ExchangeHistoryHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.setTitle(getString(R.string.main_menu_exchange));
		View contentView = View.inflate(this, R.layout.activity_exchange_history, null);
		setMainContentView(contentView);
		listView = (ListView) contentView.findViewById(R.id.lv_exchange_history);
		loadingView = (TextView) contentView.findViewById(R.id.tv_exchange_history_loading);

		ExchangeHistoryAdapter adapter = new ExchangeHistoryAdapter(this, exchangeList);
		adapter.setListener(new ExchangeListListener(this));
		listView.setAdapter(adapter);

		i params = new i();
		String uid = getIntent().getStringExtra("uid");
		if (uid != null) {
			params.a("uid", uid);
		}
		HttpRequests.get(URL, params, loadHandler);
	}

	void showList() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	void showLoadError() {
		loadingView.setText(R.string.netword_error);
	}
}
