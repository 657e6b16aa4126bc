package com.privetix.android.activity;

import android.widget.BaseAdapter;

import com.privetix.android.adapter.VideoAdapter;
import com.privetix.android.entity.GanhuoInfo;

/**
 * A ganhuo collection: its name, description and videos (paged); a video opens its detail.
 */
public class GanhuoActivity extends HeroActivity {

    @Override
    String getFilter() {
        // The "GanhuoInfo" extra is required. Its description becomes the header line and its id
        // the filter, e.g. "ganhuo-5".
        GanhuoInfo ganhuo = (GanhuoInfo) getIntent().getParcelableExtra("GanhuoInfo");
        actionBar.setTitle(ganhuo.getName());
        showHeader(ganhuo.getDescription());
        return "ganhuo-" + ganhuo.getId();
    }

    @Override
    BaseAdapter createAdapter() {
        return new VideoAdapter(this, videoList);
    }
}
