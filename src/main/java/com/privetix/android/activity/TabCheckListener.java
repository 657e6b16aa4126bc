package com.privetix.android.activity;

import android.widget.RadioGroup;

/**
 * A checked radio button shows its tab, in the order of the buttons.
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity_RadioTab activity;

    TabCheckListener(MainActivity_RadioTab activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index counts all of the group's children, so any non-button child shifts every tab.
        // A cleared group gives id -1, index -1, and showTab then hides every page.
        activity.showTab(group.indexOfChild(group.findViewById(checkedId)));
    }
}
