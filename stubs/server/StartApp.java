/*
 * The start runner (not a test): it does the host's part. It starts the content server stand-in,
 * starts the launcher Activity under Robolectric, lets the main looper run, prints what each
 * screen shows and follows every Intent the app starts, as Android's activity manager would, a
 * few screens deep. -Dtaps="text,text" taps, in turn, the first visible view showing each text
 * when a screen starts nothing by itself.
 * Run: mvn -q test -Dtest=StartApp [-Dtaps=...]
 */
package com.privetix.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private final Set<View> surfaced = new HashSet<View>();

	@Test
	public void start() throws Exception {
		StandInServer.start();
		TestSupport.registerMedia();
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		Intent intent = main.setClassName(app, launcher.activityInfo.name);
		Deque<String> taps = new ArrayDeque<String>();
		String tapList = System.getProperty("taps", "");
		if (!tapList.isEmpty()) {
			taps.addAll(Arrays.asList(tapList.split(",")));
		}
		for (int screen = 0; screen < 8 && intent != null; screen++) {
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			settle(activity);
			System.out.println("== " + activity.getClass().getSimpleName() + ": " + TestSupport.texts(activity));
			intent = next(activity);
			while (intent == null && !taps.isEmpty()) {
				String text = taps.poll();
				View view = find(activity.getWindow().getDecorView(), text);
				System.out.println("-- tap \"" + text + "\"" + (view == null ? ": not on the screen" : ""));
				if (view != null) {
					view.performClick();
					settle(activity);
					intent = next(activity);
					if (intent == null) {
						System.out.println("== " + activity.getClass().getSimpleName() + ": " + TestSupport.texts(activity));
					}
				}
			}
			while (intent != null && (intent.getComponent() == null
					|| !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
				System.out.println("-> outside the app: " + intent);
				intent = next(activity);
			}
		}
	}

	private static Intent next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	// Lets requests answer and the clock move on, as on a device after a short wait; the
	// screen's video views get their surfaces, as the host's display would give them.
	private void settle(Activity activity) throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			giveSurfaces(activity.getWindow().getDecorView());
			Thread.sleep(50);
			TestSupport.idleFor(100);
		}
	}

	private void giveSurfaces(View view) {
		if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null
				&& surfaced.add(view)) {
			((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0),
					view.getWidth(), view.getHeight());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				giveSurfaces(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			View clickable = view;
			while (!clickable.isClickable() && clickable.getParent() instanceof View) {
				clickable = (View) clickable.getParent();
			}
			return clickable;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
