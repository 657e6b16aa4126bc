/*
 * Stand-in replacement of the image loader that the code calls under the obfuscated name
 * com.d.a.af, with its request builder af.Request (Picasso's shape: with / load / fit / resize /
 * into). It hands on to the served Picasso 2.5.2; a null or empty URL shows nothing.
 */
package com.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class af {

	private final Picasso picasso;

	private af(Picasso picasso) {
		this.picasso = picasso;
	}

	/** The loader of the context's application. */
	public static af a(Context context) {
		return new af(Picasso.with(context));
	}

	/** Loads a URL; a null or blank one clears the target. */
	public Request a(String url) {
		return new Request(picasso.load(url == null || url.trim().length() == 0 ? null : url));
	}

	/** Loads a drawable resource. */
	public Request a(int resId) {
		return new Request(picasso.load(resId));
	}

	public static class Request {

		private final RequestCreator creator;

		Request(RequestCreator creator) {
			this.creator = creator;
		}

		/** Fits the image to the target's size. */
		public Request a() {
			creator.fit();
			return this;
		}

		/** Resizes the image to width x height pixels. */
		public Request a(int width, int height) {
			creator.resize(width, height);
			return this;
		}

		/** Shows the image in the view. */
		public void a(ImageView view) {
			creator.into(view);
		}
	}
}
