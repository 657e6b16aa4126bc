/*
 * Opens GanhuoActivity when a row is clicked, passing the GanhuoInfo captured when that row was
 * bound as the "GanhuoInfo" extra. The activity is started from the adapter's constructor context,
 * and a new instance is attached on every bind.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.View;

import com.privetix.android.activity.GanhuoActivity;
import com.privetix.android.entity.GanhuoInfo;

class GanhuoItemClickListener implements View.OnClickListener {

    final GanhuoAdapter adapter;
    final GanhuoInfo info;


    GanhuoItemClickListener(GanhuoAdapter adapter, GanhuoInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GanhuoActivity.class);
        intent.putExtra("GanhuoInfo", GanhuoItemClickListener.this.info);
        adapter.context.startActivity(intent);
    }

}
