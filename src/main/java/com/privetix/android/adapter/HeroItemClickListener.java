/*
 * Opens HeroActivity for the HeroInfo captured when the row was bound, passing it as the
 * "HeroInfo" extra and starting from the adapter's Activity. A new instance is attached to the row
 * on every bind.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.privetix.android.activity.HeroActivity;
import com.privetix.android.entity.HeroInfo;

class HeroItemClickListener implements View.OnClickListener {

    final HeroAdapter adapter;
    final HeroInfo info;


    HeroItemClickListener(HeroAdapter adapter, HeroInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
    	Log.e(null, "");
        Intent intent = new Intent(adapter.activity, HeroActivity.class);
        intent.putExtra("HeroInfo", HeroItemClickListener.this.info);
        adapter.activity.startActivity(intent);
    }

}
