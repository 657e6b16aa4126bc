/*
 * Parses the menu answer into MenuInfo entries and inserts them ahead of the fixed menu entries,
 * keeping activity.menus and the adapter in the same order.
 */
package com.privetix.android.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.entity.MenuInfo;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the content server's menu entries at the top of the side menu.
 */
class MenuResponseHandler extends AsyncHttpResponseHandler {

    final MainActivity_RadioTab activity;

    MenuResponseHandler(MainActivity_RadioTab activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        // Parsed into a local list first; a body that isn't a JSON object leaves this list empty,
        // so nothing is inserted.
        ArrayList<MenuInfo> menus = new ArrayList<MenuInfo>();
        try {
            ListParser.addAll(menus, new JSONObject(content).optJSONArray("menu"), "menu");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < menus.size(); i++) {
            // Inserting at i in both lists keeps the server's order and gives
            // MenuItemClickListener matching positions.
            activity.menus.add(i, menus.get(i));
            activity.menuAdapter.insert(menus.get(i).title, i);
        }
    }
}
