package com.privetix.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows (the view types its PinnedSectionAdapter pins) stay at the top
 * while the rows of their section scroll under them. The pinned copy is the "shadow".
 */
public class PinnedSectionListView extends ListView {

	OnScrollListener delegateOnScrollListener;
	private ListItemInfo pinnedShadow;
	private int shadowOffset;
	private boolean touchOnShadow;
	private ListAdapter observedAdapter;
	private final DataSetObserver dataObserver = new PinnedSectionDataObserver(this);

	public PinnedSectionListView(Context context) {
		super(context);
		// Set through super, because the overridden setter below only stores a delegate. This
		// listener keeps the pinned section in step.
		super.setOnScrollListener(new PinnedSectionScrollListener(this));
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(new PinnedSectionScrollListener(this));
	}

	/**
	 * The listener gets every scroll event after the pinned section has been kept in step.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Doesn't call super, so the listener set in the constructor stays in place.
		delegateOnScrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Moves the observer to the new adapter, so changes in the old one no longer reach the
		// list.
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(dataObserver);
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		observedAdapter = adapter;
		// The shadow was built from the old adapter's rows.
		destroyPinnedShadow();
		super.setAdapter(adapter);
	}

	/**
	 * The adapter's isItemPinned is asked with the view type.
	 */
	static boolean isItemViewTypePinned(ListAdapter adapter, int viewType) {
		// Headers and footers wrap the adapter. The wrapped adapter must implement
		// PinnedSectionAdapter, or the cast throws.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return ((PinnedSectionAdapter) adapter).isItemPinned(viewType);
	}

	/**
	 * The position of the section row at or above the position, -1 for none.
	 */
	int findCurrentSectionPosition(int fromPosition) {
		ListAdapter adapter = getAdapter();
		// Starts at the last row at most: with 10 rows and fromPosition 15, the search starts at
		// 9.
		for (int position = Math.min(fromPosition, adapter.getCount() - 1); position >= 0; position--) {
			if (isItemViewTypePinned(adapter, adapter.getItemViewType(position))) {
				return position;
			}
		}
		return -1;
	}

	void ensureShadowForPosition(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
		// A shadow built for another section is replaced.
		if (pinnedShadow != null && pinnedShadow.position != sectionPosition) {
			destroyPinnedShadow();
		}
		if (pinnedShadow == null) {
			createPinnedShadow(sectionPosition);
		}
		// The next section pushes the pinned one up as it reaches it.
		shadowOffset = 0;
		// Only visible rows below the first are searched, and the search stops at the first
		// section found.
		int nextSection = firstVisibleItem + 1;
		for (; nextSection < firstVisibleItem + visibleItemCount; nextSection++) {
			if (isItemViewTypePinned(getAdapter(), getAdapter().getItemViewType(nextSection))) {
				// Child indexes count from the first visible row.
				View next = getChildAt(nextSection - firstVisibleItem);
				int bottom = pinnedShadow.itemView.getHeight() + getPaddingTop();
				if (next != null && next.getTop() < bottom) {
					// Negative while pushing: a 40 px shadow with no top padding and the next
					// section's top at 25 gives -15, drawing the shadow 15 px higher.
					shadowOffset = next.getTop() - bottom;
				}
				break;
			}
		}
	}

	private void createPinnedShadow(int position) {
		// With no convertView, the shadow gets a fresh view that no list row shares.
		View view = getAdapter().getView(position, null, this);
		// Measured at the list's inner width and any height it needs.
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
		// Laid out at 0,0; dispatchDraw moves it into place.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		ListItemInfo shadow = new ListItemInfo();
		shadow.position = position;
		shadow.id = getAdapter().getItemId(position);
		shadow.itemView = view;
		pinnedShadow = shadow;
	}

	void destroyPinnedShadow() {
		pinnedShadow = null;
		// Redraws so the old shadow disappears.
		invalidate();
	}

	void recreatePinnedShadow() {
		destroyPinnedShadow();
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 0 && getChildCount() > 0) {
			int first = getFirstVisiblePosition();
			int section = findCurrentSectionPosition(first);
			// No shadow while the section row itself sits exactly at the top, since the real row
			// shows there.
			if (section > -1 && (section != first || getChildAt(0).getTop() != getPaddingTop())) {
				ensureShadowForPosition(section, first, getLastVisiblePosition() - first + 1);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// Posted so it runs after this layout pass, once the children have their new positions
			// and width.
			post(new PinnedSectionRefreshTask(this));
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedShadow != null) {
			canvas.save();
			// Starts at the padding and moves up by the negative offset while the next section
			// pushes it.
			canvas.translate(getPaddingLeft(), getPaddingTop() + shadowOffset);
			drawChild(canvas, pinnedShadow.itemView, getDrawingTime());
			canvas.restore();
		}
	}

	/**
	 * A tap on the pinned section clicks the view under it, so its tabs work while it is pinned.
	 * Only a gesture that goes down on the pinned section belongs to it; any other goes to the list.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Decided once per gesture, at the down event. The shadow's bottom follows the push-up
			// offset.
			touchOnShadow = pinnedShadow != null && ev.getY() < getPaddingTop() + shadowOffset + pinnedShadow.itemView.getHeight();
		}
		if (touchOnShadow && pinnedShadow != null) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				// Makes the point relative to the shadow, undoing the translation used to draw it.
				View target = findClickable(pinnedShadow.itemView, ev.getX() - getPaddingLeft(), ev.getY() - getPaddingTop() - shadowOffset);
				if (target != null) {
					target.performClick();
				}
			}
			// Every event of a shadow gesture is consumed here, so the list neither scrolls nor
			// clicks the row under it.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	private View findClickable(View view, float x, float y) {
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Checks the last child first, as it is drawn on top.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
						&& y >= child.getTop() && y < child.getBottom()) {
					// Recurses with the point in the child's own coordinates.
					View found = findClickable(child, x - child.getLeft(), y - child.getTop());
					if (found != null) {
						return found;
					}
				}
			}
		}
		// Returns null for a view that isn't clickable and has no clickable child under the point.
		return view.isClickable() ? view : null;
	}
}
