package com.privetix.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The hot search keywords float as tappable TextViews, each on a row of its own at a random
 * place along it. A new set fades the shown views out (KeywordFadeOutListener) and the new ones
 * in.
 */
public class KeywordsFlow extends FrameLayout {
	private static final long FADE_DURATION = 500;
	private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFF8000, 0xFF8E24AA, Color.DKGRAY};

	private final Random random = new Random();
	private View.OnClickListener itemClickListener;

	public KeywordsFlow(Context context) {
		super(context);
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Told when a keyword is tapped; the view is the keyword's TextView. */
	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	/** Replaces the shown keywords; an empty list only fades the shown ones out. */
	public void feedKeywords(List<String> keywords) {
		// Runs backwards because removeViewAt shifts later children down.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			// Views already GONE are dropped now. Visible ones stay children while they fade out.
			if (child.getVisibility() == GONE) {
				removeViewAt(i);
			} else {
				AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
				fadeOut.setDuration(FADE_DURATION);
				// fillAfter keeps the view at alpha 0 once the fade ends.
				fadeOut.setFillAfter(true);
				fadeOut.setAnimationListener(new KeywordFadeOutListener(this, (TextView) child));
				child.startAnimation(fadeOut);
			}
		}
		// A shuffled index per keyword gives each keyword a row of its own, in random order.
		ArrayList<Integer> rows = new ArrayList<Integer>();
		for (int i = 0; i < keywords.size(); i++) {
			rows.add(i);
		}
		Collections.shuffle(rows, random);
		for (int i = 0; i < keywords.size(); i++) {
			TextView view = new TextView(getContext());
			view.setText(keywords.get(i));
			// Sizes run from 14 to 22 sp.
			view.setTextSize(14 + random.nextInt(9));
			view.setTextColor(COLORS[random.nextInt(COLORS.length)]);
			// Padding is in pixels.
			view.setPadding(8, 8, 8, 8);
			// Place as fractions of the free width and height: x at random, y by the row.
			float y = keywords.size() > 1 ? rows.get(i) / (float) (keywords.size() - 1) : 0.5f;
			// onLayout places only children carrying this tag.
			view.setTag(new float[] {random.nextFloat(), y});
			view.setOnClickListener(itemClickListener);
			addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(FADE_DURATION);
			view.startAnimation(fadeIn);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Skips GONE views and any child without a place tag.
			if (child.getVisibility() == GONE || !(child.getTag() instanceof float[])) {
				continue;
			}
			float[] place = (float[]) child.getTag();
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The fraction scales only the space the view leaves free, so it never overhangs; 0.5
			// of (300 - 100) gives x = 100. A view wider than the layout sits at 0.
			int x = (int) (place[0] * Math.max(0, right - left - w));
			int y = (int) (place[1] * Math.max(0, bottom - top - h));
			child.layout(x, y, x + w, y + h);
		}
	}
}
