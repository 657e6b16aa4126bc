package com.privetix.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.R;
import com.privetix.android.adapter.VideoAdapter;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.util.video.VideoPlayLauncher;

import java.util.ArrayList;
import java.util.Timer;

/**
 * The watch history: the videos recorded by VideoPlayLauncher, newest first, a page at a time.
 * Pull down reads the record again, pull up shows the next page; "delete all" asks first.
 */
public class HistoryActivity extends BaseActivity {
    /**
     * Rows per page. E.g. 25 records show 10, then 20, then 25.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Message 1 is sent once at start. Message 0 means the record has been read or a next page is
     * wanted.
     */
    Handler handler = new HistoryHandler(this);
    CommentDataSource<VideoInfo> historyList = new CommentDataSource<VideoInfo>();
    // 0 next page, 1 refresh, 3 first load, 4 idle.
    int loadMode = 3;
    volatile boolean isTimeUp;
    PullToRefreshListView pullRefreshListView;
    ListView listView;
    View emptyView;
    View loadingView;
    Timer timer = new Timer();
    // The whole record as last read (off the main thread); historyList shows its first pages.
    volatile ArrayList<VideoInfo> history = new ArrayList<VideoInfo>();
    int countBeforeChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(getString(R.string.actionbar_history));
        View view = LayoutInflater.from(this).inflate(R.layout.activity_history, null);
        setMainContentView(view);
        pullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_history);
        pullRefreshListView.setOnRefreshListener(new HistoryRefreshListener(this));
        listView = pullRefreshListView.getRefreshableView();
        VideoAdapter adapter = new VideoAdapter(this, historyList);
        adapter.setListener(new PageEdgeListener(this));
        listView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.tv_empty);
        loadingView = view.findViewById(R.id.pb_loading);
        view.findViewById(R.id.btn_delete_all).setOnClickListener(new HistoryDeleteAllClickListener(this));
        // Runs once after 2 s, unless onDestroy cancels the timer first.
        timer.schedule(new HistoryHideTimerTask(this), 2000);
        // Queued before the read starts, so message 1 is handled before the read's message 0.
        handler.sendEmptyMessage(1);
        new Thread(new HistoryLoadRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /** Off the main thread: reads the record, then tells the handler (message 0). */
    void loadHistory() {
        // The reference is replaced and never changed in place, so the main thread sees either the
        // old list or the new one whole.
        history = VideoPlayLauncher.readHistory(this);
        handler.sendEmptyMessage(0);
    }

    void refreshHistory() {
        new Thread(new HistoryLoadRunnable(this)).start();
    }

    void loadMoreHistory() {
        // No read: the next page comes from the record already held.
        handler.sendEmptyMessage(0);
    }

    /** Shows the next page (load more), or the first page of the record (any other mode). */
    void updateListView() {
        // shown is the count before this page. E.g. with 10 shown of 25, records 10 to 19 are
        // added.
        int shown = historyList.size();
        if (loadMode == 0) {
            // Everything is shown: toast, nothing added.
            if (shown >= history.size()) {
                Toast.makeText(this, R.string.loading_no_more_data, Toast.LENGTH_SHORT).show();
            } else {
                historyList.addAll(history.subList(shown, Math.min(shown + PAGE_SIZE, history.size())));
            }
        } else {
            // Other modes rebuild from the first page, dropping pages shown before.
            historyList.clear();
            historyList.addAll(history.subList(0, Math.min(PAGE_SIZE, history.size())));
        }
    }

    void updateEmptyView() {
        emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showLoadingView(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.history_delete_dialog);
        HistoryDeleteClickListener listener = new HistoryDeleteClickListener(this, dialog);
        dialog.findViewById(R.id.btn_1).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        dialog.show();
    }

    void deleteAllHistory() {
        VideoPlayLauncher.clearHistory(this);
        // The held record is emptied too, so a next page finds nothing until the record is read
        // again.
        history = new ArrayList<VideoInfo>();
    }

    void beforeListChange() {
        countBeforeChange = listView.getCount();
    }

    /** After a next page: scrolls to its first row. */
    void afterListChange() {
        // Scrolls only when rows were added, to the first new row. A list that shrank or stayed
        // the same doesn't move.
        if (listView.getCount() > countBeforeChange) {
            listView.smoothScrollToPosition(countBeforeChange);
        }
    }
}
