/*
 * Stored as a row's tag so getView skips findViewById on reuse.
 */
package com.privetix.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HeroViewHolder {

    final HeroAdapter adapter;

    ImageView image = null;
    TextView title = null;


    HeroViewHolder(HeroAdapter adapter) {
        this.adapter = adapter;
    }
}
