/*
 * Holds a LieyouActivity and a Context; it defines no behaviour beyond storing them.
 */
package com.privetix.android.activity;

import android.content.Context;

public class LieyouDelegate {

    private Context context;
    final LieyouActivity activity;
    public LieyouDelegate(LieyouActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
