/*
 * Turns a tap on the side menu into the screen it opens, after closing the menu.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A menu entry: a channel (ChannelActivity with its "menuInfo"), then followed authors and
 * exchange records.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity_RadioTab activity;

    MenuItemClickListener(MainActivity_RadioTab activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.menuView.setVisibility(View.GONE);
        int channels = activity.menus.size();
        Intent intent;
        // Channels fill the first menus.size() positions and the two fixed entries follow. With 3
        // channels, positions 0 to 2 open ChannelActivity, 3 opens IdolActivity and 4 opens
        // ExchangeHistoryActivity.
        if (position < channels) {
            intent = new Intent(activity, ChannelActivity.class);
            intent.putExtra("menuInfo", activity.menus.get(position));
        } else if (position == channels) {
            intent = new Intent(activity, IdolActivity.class);
        } else {
            intent = new Intent(activity, ExchangeHistoryActivity.class);
        }
        activity.startActivity(intent);
    }
}
