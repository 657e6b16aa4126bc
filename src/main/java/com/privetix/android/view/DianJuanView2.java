/*
 * Shows a panel from the dian_juan_view_return layout with name, number, password and time fields,
 * a close button and an exchange link. Each setter copies a non-null value into its view and
 * ignores null, so earlier text stays. The exchange button opens the stored url, but only after
 * setCanClick receives "1". When the application channel is "16", the exchange zone and button are
 * hidden and no click listener is bound.
 */
package com.privetix.android.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

public class DianJuanView2 extends LinearLayout {
	Context context;
	TextView nameView;
	TextView timeView;
	TextView numberView;
	TextView pwdView;
	TextView urlTipView;
	ImageButton closeButton;
	Button exchangeButton;
	RelativeLayout exchangeZone;// 点卡兑换区域
	String url;
	/**
	 * Set to false in the constructor, so exchange clicks are ignored until setCanClick("1") is
	 * called.
	 */
	boolean canClick;

	public DianJuanView2(Context context) {
		super(context);
		canClick = false;
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(this.context).inflate(R.layout.dian_juan_view_return, this, true);

		bindViews();
		// The channel is read once, at construction; with "16" the exchange button never gets a
		// listener.
		if ("16".equals(PrivetixApplication.channel)) {
			exchangeZone.setVisibility(View.GONE);
			exchangeButton.setVisibility(View.GONE);
		} else {
			exchangeZone.setVisibility(View.VISIBLE);
			exchangeButton.setOnClickListener(new DianJuanUrlClickListener(this));
		}
	}

	private void bindViews() {
		nameView = (TextView) findViewById(R.id.tv_dianjuan_name);
		numberView = (TextView) findViewById(R.id.tv_number);
		pwdView = (TextView) findViewById(R.id.tv_pwd);
		closeButton = (ImageButton) findViewById(R.id.ibtn_close);
		exchangeButton = (Button) findViewById(R.id.btn_gotojcard);
		exchangeZone = (RelativeLayout) findViewById(R.id.rl_go_to_jcard_zone);
		timeView = (TextView) findViewById(R.id.tv_dianjuan_exchange_time);
		urlTipView = (TextView) findViewById(R.id.btn_gotojcard_tip);
	}

	public void setCanClick(String internetClick) {
		// Any value other than "1", null included, turns clicks off. Calling equals on the literal
		// avoids dereferencing a null argument.
		canClick = "1".equals(internetClick);
	}

	public void setCloseListener(OnClickListener l) {
		if (null != l)
			closeButton.setOnClickListener(l);
	}

	public void setName(String name) {
		if (null != name)
			nameView.setText(name);
	}

	public void setNum(String num) {
		if (null != num)
			numberView.setText(num);
	}

	public void setPwd(String pwd) {
		if (null != pwd)
			pwdView.setText(pwd);
	}

	public void setTime(String time) {
		if (null != time)
			timeView.setText(time);
	}

	public void setUrlTip(String tip) {
		if (null != tip)
			urlTipView.setText(tip);
	}

	public void setUrl(String url) {
		if (null != url) {
			// The url is kept for the click listener, and the button shows it underlined by
			// wrapping it in u tags for Html.fromHtml.
			this.url = url;
			exchangeButton.setText(Html.fromHtml("<u>" + url + "</u>"));
		}
	}
}
