/*
 * Inflates its layout into itself and keeps the two text views found there, so the setters only
 * set text. The layout must hold both ids.
 */
package com.privetix.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * Exchange record row without a card key: the item's name and the exchange message.
 */
public class PrivetixBiExchangedView extends LinearLayout {
	TextView nameView;
	TextView contentView;

	public PrivetixBiExchangedView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.privetix_bi_exchanged_view, this, true);
		nameView = (TextView) findViewById(R.id.tv_exchanged_name);
		contentView = (TextView) findViewById(R.id.tv_exchanged_content);
	}

	public void setName(String name) {
		nameView.setText(name);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}
}
