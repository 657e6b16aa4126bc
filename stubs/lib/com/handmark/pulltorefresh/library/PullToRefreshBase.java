/*
 * Stand-in replacement of the pull-to-refresh library's base widget
 * (com.handmark.pulltorefresh.library.PullToRefreshBase): a vertical
 * LinearLayout around the refreshable view. A vertical drag past a threshold, started where that
 * view can scroll no further up (or down), calls onPullDownToRefresh (or onPullUpToRefresh); a
 * line of text shows while pulling and refreshing.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final V refreshableView;
	private final TextView header;
	private final TextView footer;
	private final int touchSlop;
	private final int threshold;
	private OnRefreshListener2<V> listener;
	private float downY;
	private int pull; // 1 down, -1 up, 0 none
	private boolean refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = label(context);
		refreshableView = createRefreshableView(context, attrs);
		footer = label(context);
		addView(header);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer);
	}

	private static TextView label(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, padding, 0, padding);
		label.setVisibility(GONE);
		return label;
	}

	protected abstract V createRefreshableView(Context context, AttributeSet attrs);

	public final V getRefreshableView() {
		return refreshableView;
	}

	/**
	 * Only the two-callback listener can be set in this stub; the library also accepts a
	 * single-callback OnRefreshListener.
	 */
	public void setOnRefreshListener(OnRefreshListener2<V> listener) {
		this.listener = listener;
	}

	/** Refresh complete: hides the pull text and allows the next pull. */
	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	private boolean startPull(MotionEvent ev) {
		float dy = ev.getY() - downY;
		if (!refreshing && pull == 0) {
			if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
				pull = 1;
			} else if (dy < -touchSlop && !refreshableView.canScrollVertically(1)) {
				pull = -1;
			}
		}
		return pull != 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pull = 0;
			return false;
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pull = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (startPull(ev)) {
				boolean past = (ev.getY() - downY) * pull >= threshold;
				show(pull > 0 ? header : footer, pull > 0 ? (past ? "松开刷新" : "下拉刷新") : (past ? "松开加载" : "上拉加载"));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int done = pull;
			pull = 0;
			if (done != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) * done >= threshold) {
				refreshing = true;
				show(done > 0 ? header : footer, done > 0 ? "正在刷新…" : "正在加载…");
				if (listener != null) {
					if (done > 0) {
						listener.onPullDownToRefresh(this);
					} else {
						listener.onPullUpToRefresh(this);
					}
				}
			} else if (!refreshing) {
				onRefreshComplete();
			}
			return true;
		}
		return true;
	}

	private static void show(TextView label, String text) {
		label.setText(text);
		label.setVisibility(VISIBLE);
	}
}
