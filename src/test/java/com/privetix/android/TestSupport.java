package com.privetix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.entity.VideoInfo;
import com.privetix.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests share: the stand-in server, the host's media, waiting on the main looper, touches
 * and the videos' ids.
 */
public final class TestSupport {

	/** The stand-in's API, as the app names it. */
	public static final String API = "http://www.videosite.example/api/siteApp_action-";

	/**
	 * Only static helpers, so there is never an instance.
	 */
	private TestSupport() {
	}

	public static void startServer() {
		StandInServer.start();
	}

	/**
	 * The host's stand-in device: every http media source plays 60 s, prepared 100 ms after
	 * prepareAsync.
	 */
	public static void registerMedia() {
		// Every DataSource gets the same MediaInfo, whatever its URL.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				// 60000 ms of duration and 100 ms from prepareAsync to prepared. The tests idle
				// 200 ms before checking playback, and expect a duration of "01:00".
				return new ShadowMediaPlayer.MediaInfo(60000, 100);
			}
		});
	}

	/**
	 * Idles the main looper (where the request callbacks arrive) until the condition holds.
	 */
	public static void waitFor(Callable<Boolean> condition, long timeoutMs) {
		// The deadline is in wall-clock time, because the answers come from other threads in real
		// time and not on the looper's clock.
		long end = System.currentTimeMillis() + timeoutMs;
		try {
			while (true) {
				// The looper idles before every check, so the condition is tried at least once,
				// even with a timeout of 0.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				// This runs after the check, so a condition that turns true on the last pass still
				// succeeds.
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("condition not met in " + timeoutMs + " ms");
				}
				// Gives the threads that deliver answers time to post to the main looper.
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			// Rethrows the timeout as it is, so it is not wrapped a second time below.
			throw e;
		} catch (Exception e) {
			// Exceptions thrown by the condition, and interruption of the sleep, become test
			// failures.
			throw new AssertionError(e);
		}
	}

	public static void waitFor(Callable<Boolean> condition) {
		waitFor(condition, 30000);
	}

	/**
	 * Advances the main looper's clock and runs what falls due in that time. It does not sleep.
	 */
	public static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Lets the answers still on their way arrive. */
	public static void settle() {
		try {
			// 500 ms of real time for answers from other threads, then 10 ms of looper time to run
			// what they posted.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idleFor(10);
	}

	/** The condition that the latest toast shows the text. */
	public static Callable<Boolean> toastIs(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Calls equals on the expected text, so when no toast has been shown the result is
				// false rather than an exception.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	/** Waits until the given Activity has started another one; returns (and takes) its intent. */
	public static Intent waitForStartedActivity(final Activity from) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// peek leaves the intent queued, and getNextStartedActivity below takes it.
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * A vertical drag at x from fromY to toY in even moves 10 ms apart, then idles so that the
	 * views lay out again.
	 */
	public static void drag(View view, float x, float fromY, float toY, int moves) {
		// All events share one downTime. Event times are 0, 10, ..., 10 * (moves + 1).
		long down = SystemClock.uptimeMillis();
		touch(view, down, 0, MotionEvent.ACTION_DOWN, x, fromY);
		for (int i = 1; i <= moves; i++) {
			// Example: from 100 to 400 in 4 moves gives MOVE at y 175, 250, 325, 400, then UP at
			// 400 after 50 ms. With 0 moves the loop is skipped, so nothing divides by zero.
			touch(view, down, 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / moves);
		}
		touch(view, down, 10 * (moves + 1), MotionEvent.ACTION_UP, x, toY);
		idleFor(10);
	}

	/** A tap at (50, 50): a drag with no move. */
	public static void tap(View view) {
		drag(view, 50, 50, 50, 0);
	}

	private static void touch(View view, long down, long after, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, down + after, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The ids of the videos, in their order. */
	public static List<String> ids(List<VideoInfo> videos) {
		List<String> ids = new ArrayList<String>();
		for (VideoInfo video : videos) {
			ids.add(video.id);
		}
		return ids;
	}

	/** The ids of the videos that the list's rows show: each row's title holds its VideoInfo. */
	public static List<String> ids(ListView list) {
		List<VideoInfo> videos = new ArrayList<VideoInfo>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView builds a fresh row for each position. Every row must have
			// R.id.tv_title tagged with its VideoInfo.
			videos.add((VideoInfo) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title).getTag());
		}
		return ids(videos);
	}

	/**
	 * Starts the Activity that the given one asked for, as the activity manager would.
	 */
	public static Activity nextActivity(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// An intent without a component cannot be mapped to an Activity class.
		if (intent == null || intent.getComponent() == null) {
			throw new AssertionError("no activity started by " + from);
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the lifecycle up to resumed, as a real start would.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * The texts of the visible TextViews (buttons included), in layout order.
	 */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A view that is not VISIBLE is skipped together with everything under it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Visits depth first, parent before children, and skips empty texts.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
