package com.privetix.android.activity;

import android.widget.BaseAdapter;

import com.privetix.android.adapter.VideoListAdapter;
import com.privetix.android.entity.MenuInfo;

/**
 * A game channel's videos, paged, one a row. Started with "gameId" and "title" (a video's game)
 * or with "menuInfo" (the menu and the focus banners; its content is the game id).
 */
public class ChannelActivity extends HeroActivity {

    @Override
    String getFilter() {
        // "menuInfo" wins when present. Otherwise the "title" and "gameId" extras are used, e.g.
        // "gameId-7".
        MenuInfo menuInfo = (MenuInfo) getIntent().getParcelableExtra("menuInfo");
        if (menuInfo != null) {
            actionBar.setTitle(menuInfo.title);
            return "menu-" + menuInfo.content;
        }
        actionBar.setTitle(getIntent().getStringExtra("title"));
        return "gameId-" + getIntent().getStringExtra("gameId");
    }

    @Override
    BaseAdapter createAdapter() {
        // Set before HeroActivity.onCreate attaches the adapter, so this grid shows one video per
        // row.
        gridView.setColumnCount(1);
        return new VideoListAdapter(this, videoList);
    }
}
