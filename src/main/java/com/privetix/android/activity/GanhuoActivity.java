package com.privetix.android.activity;

import android.widget.BaseAdapter;

import com.privetix.android.adapter.VideoAdapter;
import com.privetix.android.entity.GanhuoInfo;

/**
 * 干货：一个合集的名称、简介和它的视频（分页）；点视频进入详情。
 */
public class GanhuoActivity extends HeroActivity {

    @Override
    String getFilter() {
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
