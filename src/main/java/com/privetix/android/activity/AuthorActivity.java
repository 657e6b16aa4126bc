package com.privetix.android.activity;

import android.view.View;
import android.widget.BaseAdapter;

import com.privetix.android.R;
import com.privetix.android.adapter.VideoAdapter;

/**
 * An author's page: the author's name and videos (by bid, paged) and a follow button; a video
 * opens its detail.
 */
public class AuthorActivity extends HeroActivity implements View.OnClickListener {

    String bid;

    /**
     * Called once from HeroActivity.onCreate. It also stores bid, which the follow button sends,
     * and shows the header and the follow button. The filter is "bid-" plus the bid, e.g.
     * "bid-42".
     */
    @Override
    String getFilter() {
        bid = getIntent().getStringExtra("bid");
        actionBar.setTitle(getIntent().getStringExtra("title"));
        View followButton = findViewById(R.id.author_follow);
        followButton.setVisibility(View.VISIBLE);
        followButton.setOnClickListener(this);
        findViewById(R.id.hero_header).setVisibility(View.VISIBLE);
        return "bid-" + bid;
    }

    @Override
    BaseAdapter createAdapter() {
        return new VideoAdapter(this, videoList);
    }

    /**
     * The follow button: follows this author.
     */
    @Override
    public void onClick(View v) {
        FollowHandler.follow(this, bid);
    }
}
