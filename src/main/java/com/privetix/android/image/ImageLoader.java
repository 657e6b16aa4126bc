package com.privetix.android.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Shared loader of remote pictures: the bounds set last apply to every later displayImage.
 */
public class ImageLoader {

	private final Context context;
	private int width;
	private int height;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Bounds of the loaded picture's width; the picture is scaled to the upper one.
	 */
	public void setWidthBounds(int min, int max) {
		width = max;
	}

	public void setHeightBounds(int min, int max) {
		height = max;
	}

	/**
	 * Shows the placeholder until the picture is there, and keeps it for a missing url.
	 */
	public void displayImage(String url, ImageView view, int placeholderResId) {
		// For a null or empty url no request is made and the placeholder stays.
		if (TextUtils.isEmpty(url)) {
			view.setImageResource(placeholderResId);
			return;
		}
		RequestCreator request = Picasso.with(context).load(url).placeholder(placeholderResId);
		// While either bound is unset or not positive, the picture loads at its own size.
		// Picasso's centerCrop needs the resize given with it.
		if (width > 0 && height > 0) {
			request.resize(width, height).centerCrop();
		}
		request.into(view);
	}
}
