/*
 * Opens the owner's url through LinkLauncher when the exchange button is clicked. Does nothing
 * while canClick is false or the url is null or empty.
 */
package com.privetix.android.view;

import android.text.TextUtils;
import android.view.View;

import com.privetix.android.util.LinkLauncher;

class DianJuanUrlClickListener implements View.OnClickListener {
	final DianJuanView2 owner;

	DianJuanUrlClickListener(DianJuanView2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.canClick) {
			return;
		}
		if (!TextUtils.isEmpty(owner.url)) {
			LinkLauncher.openLink(owner.context, owner.url);
		}
	}
}
