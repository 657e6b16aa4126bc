/*
 * Feeds exchange history records from a CommentDataSource into a list, and registers
 * ExchangeDataObserver at construction so later source changes trigger a refresh wrapped by the
 * optional ExchangeAdapterListener. getView reads each record by position and reuses convertView
 * only when it is already the row class the record needs; otherwise it builds a new one. getItem
 * and getItemId both return the position, not the record.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.ExchangeHistoryInfo;
import com.privetix.android.view.PrivetixBiExchangedView;
import com.privetix.android.view.DianJuanView2;

/**
 * Adapter for the exchange history list. Each row is either an PrivetixBiExchangedView or a
 * DianJuanView2, chosen per item; an empty source yields one placeholder row.
 */
public class ExchangeHistoryAdapter extends BaseAdapter {
    /**
     * Log tag for the reuse messages written in getView.
     */
    String TAG = "StaggeredAdapterForStarFragment";
    private CommentDataSource dataList = null;
    /**
     * Created with the field, so it exists before the constructor registers it; it calls
     * notifyDataSetChanged on this adapter.
     */
    private DataSetObserver dataObserver = new ExchangeDataObserver(this);

    /**
     * Package-private so ExchangeDataObserver can read it; null means refreshes run without
     * before/after callbacks.
     */
    ExchangeAdapterListener listener = null;

    public ExchangeHistoryAdapter(Context context, CommentDataSource dataList) {

        this.dataList = dataList;
        // dataList must be non-null, since it is dereferenced immediately to register the
        // observer.
        this.dataList.registerObserver(dataObserver);
    }

    public void setListener(ExchangeAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // An empty source still reports one row so getView can draw the placeholder, e.g. size 0
        // gives 1 while size 3 gives 3.
        if (dataList.size() <= 0) {
            return 1;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record; the record is only reachable through
        // dataList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0 although two types are declared, so the list may hand back
        // a row of either class as convertView; the instanceof checks in getView cope with that.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        // Same test as getCount, so when it holds the only position is the placeholder and
        // dataList is never read.
        if (this.dataList.size() <= 0) {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // A fresh TextView is built on each call, so any convertView passed in is discarded.
            tv.setText("暂无兑换记录");
            convertView = tv;
        } else {
            // Cast assumes the source holds only ExchangeHistoryInfo; any other element throws
            // ClassCastException.
            ExchangeHistoryInfo ti = (ExchangeHistoryInfo) dataList
                    .get(position);
            // valid == 0 selects the simple "exchanged" row; any other value selects the
            // DianJuanView2 row with url, key number and password.
            if(ti.valid==0)
            {
                PrivetixBiExchangedView aiBiExchangedView;
                if (convertView == null) {
                    aiBiExchangedView = new PrivetixBiExchangedView(context);
                    convertView = aiBiExchangedView;
                } else {

                    // A recycled DianJuanView2 or placeholder TextView cannot show this record, so
                    // the else branch replaces it.
                    if (convertView instanceof PrivetixBiExchangedView) {
                        Log.e(TAG, "convertView instanceof PrivetixBiExchangedView");
                        aiBiExchangedView = (PrivetixBiExchangedView) convertView;

                    } else {
                        aiBiExchangedView = new PrivetixBiExchangedView(context);
                        convertView = aiBiExchangedView;
                    }
                }
                // Name and message are set on every bind, so a reused view never keeps the
                // previous record's text.
                aiBiExchangedView.setName(ti.name);
                aiBiExchangedView.setContent("恭喜！成功兑换" + ti.name+"！");

            }
            else
            {
                DianJuanView2 dianJuanView;

                if (convertView == null) {
                    dianJuanView = new DianJuanView2(context);
                    convertView = dianJuanView;
                } else {

                    // A recycled PrivetixBiExchangedView or placeholder TextView is replaced
                    // rather than cast.
                    if (convertView instanceof DianJuanView2) {
                        Log.e(TAG, "convertView instanceof PrivetixBiExchangedView");
                        dianJuanView = (DianJuanView2) convertView;

                    } else {
                        dianJuanView = new DianJuanView2(context);
                        convertView = dianJuanView;
                    }
                }
                // All seven fields are set on each bind so nothing from the view's previous record
                // survives reuse.
                dianJuanView.setUrlTip(ti.tip);
                dianJuanView.setUrl(ti.url);
                dianJuanView.setTime(ti.time);
                dianJuanView.setName(ti.name);
                dianJuanView.setNum(ti.keyNum);
                dianJuanView.setPwd(ti.keyPass);
                dianJuanView.setCanClick(ti.canClick);
            }




        }
        // Returns the possibly replaced view, which the list may later pass back as convertView.
        return convertView;
    }

}
