/*
 * Stand-in replacement of the staggered grid library's view
 * (com.origamilabs.library.views.StaggeredGridView): a vertically scrolling ViewGroup that shows a
 * ListAdapter's views in columns, each item in the shortest column; an item whose LayoutParams span
 * the column count takes the full width. It follows the adapter's changes. Item views are made as
 * they scroll into sight and then kept.
 */
package com.origamilabs.library.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class StaggeredGridView extends ViewGroup {

	private ListAdapter adapter;
	private int columnCount = 2;
	private int[] bottoms = new int[columnCount];
	private final ArrayList<Integer> types = new ArrayList<Integer>(); // view type of each child; child index = position
	private boolean dataChanged;
	private boolean dragging;
	private float lastY;
	private final int touchSlop;
	private final DataSetObserver observer = new AdapterObserver();

	public StaggeredGridView(Context context) {
		this(context, null);
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		removeAllViewsInLayout();
		types.clear();
		scrollTo(0, 0);
		requestLayout();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = Math.max(1, columnCount);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (dataChanged) {
			rebind();
		}
		bottoms = new int[columnCount];
		Arrays.fill(bottoms, getPaddingTop());
		for (int p = 0; p < getChildCount(); p++) {
			place(getChildAt(p));
		}
		fill(getScrollY() + getHeight());
		scrollTo(0, clamp(getScrollY()));
	}

	/** Binds the kept views again to the adapter's data, dropping those past its end. */
	private void rebind() {
		dataChanged = false;
		int count = adapter == null ? 0 : adapter.getCount();
		int keep = Math.min(count, getChildCount());
		removeViewsInLayout(keep, getChildCount() - keep);
		types.subList(keep, types.size()).clear();
		for (int p = 0; p < keep; p++) {
			View old = getChildAt(p);
			int type = adapter.getItemViewType(p);
			View view = adapter.getView(p, type == types.get(p) ? old : null, this);
			types.set(p, type);
			if (view != old) {
				removeViewInLayout(old);
				addItem(view, p);
			}
		}
	}

	/** Makes the views of the next positions until every column reaches limit. */
	private void fill(int limit) {
		int count = adapter == null ? 0 : adapter.getCount();
		while (getChildCount() < count && shortest() <= limit) {
			int p = getChildCount();
			types.add(adapter.getItemViewType(p));
			View view = adapter.getView(p, null, this);
			addItem(view, p);
			place(view);
		}
		invalidate();
	}

	private void addItem(View view, int index) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		addViewInLayout(view, index, lp != null ? lp : generateDefaultLayoutParams(), true);
	}

	/** Measures the child and puts it below the shortest column(s) it spans. */
	private void place(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		int span = Math.min(columnCount, Math.max(1, lp instanceof LayoutParams ? ((LayoutParams) lp).span : 1));
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int columnWidth = width / columnCount;
		int column = 0;
		int top = Integer.MAX_VALUE;
		for (int c = 0; c + span <= columnCount; c++) {
			int columnTop = 0;
			for (int k = c; k < c + span; k++) {
				columnTop = Math.max(columnTop, bottoms[k]);
			}
			if (columnTop < top) {
				top = columnTop;
				column = c;
			}
		}
		int childWidth = span == columnCount ? width : columnWidth * span;
		child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), lp.height >= 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int left = getPaddingLeft() + column * columnWidth;
		child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
		for (int k = column; k < column + span; k++) {
			bottoms[k] = top + child.getMeasuredHeight();
		}
	}

	private int shortest() {
		int min = Integer.MAX_VALUE;
		for (int bottom : bottoms) {
			min = Math.min(min, bottom);
		}
		return min;
	}

	private int clamp(int y) {
		int bottom = 0;
		for (int b : bottoms) {
			bottom = Math.max(bottom, b);
		}
		return Math.max(0, Math.min(y, bottom + getPaddingBottom() - getHeight()));
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return direction < 0 ? getScrollY() > 0 : getScrollY() < clamp(Integer.MAX_VALUE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop) {
			dragging = true;
			lastY = ev.getY();
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging || Math.abs(ev.getY() - lastY) > touchSlop) {
				dragging = true;
				int y = getScrollY() + (int) (lastY - ev.getY());
				fill(y + getHeight());
				scrollTo(0, clamp(y));
				lastY = ev.getY();
			}
			break;
		default:
			dragging = false;
		}
		return true;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.height);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	private class AdapterObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {

		/** Column span; a span of the grid's column count takes the full width. */
		public int span = 1;

		public LayoutParams(int height) {
			super(MATCH_PARENT, height);
		}
	}
}
