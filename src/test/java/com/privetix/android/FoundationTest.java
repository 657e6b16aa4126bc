/*
 * Checks under Robolectric that the application's image loader keeps the placeholder resource when
 * given no address. It also checks that the loader replaces the placeholder with a downloaded
 * bitmap scaled to the configured bounds.
 */
package com.privetix.android;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.privetix.android.base.PrivetixApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The image loader that the screens rest on, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

	@Before
	public void setUp() {
		// The server is started before the test so the image request gets an answer.
		TestSupport.startServer();
	}

	@Test
	public void imagesLoadFromTheServerAndAMissingOneKeepsThePlaceholder() {
		final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		PrivetixApplication.getInstance().imageLoader.displayImage("", view, R.drawable.default_head);
		assertEquals(R.drawable.default_head, org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
		// Each bound is given one value for both limits (16 wide, 12 high), so the wait below can
		// require an exact width of 16.
		PrivetixApplication.getInstance().imageLoader.setWidthBounds(16, 16);
		PrivetixApplication.getInstance().imageLoader.setHeightBounds(12, 12);
		PrivetixApplication.getInstance().imageLoader.displayImage("http://img.videosite.example/a.png", view, R.drawable.default_head);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Idling the looper on each poll lets the loader's callbacks put the bitmap into
				// the view.
				TestSupport.idleFor(250);
				return view.getDrawable() instanceof BitmapDrawable
						&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 16;
			}
		});
	}
}
