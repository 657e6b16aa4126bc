/*
 * Checks under Robolectric that two screens holding a PlayerView reach the playing state from
 * launch alone. It also checks that destroying VideoPlayActivity leaves its player in state 0.
 * TestSupport.registerMedia runs before each test, before any player is built.
 */
package com.privetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privetix.android.activity.VideoPlayActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.view.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import test.TestTextrueViewPlayerActivity;

/**
 * The recommended apps' player (VideoPlayActivity) and the player test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		TestSupport.registerMedia();
	}

	@Test
	public void videoPlayActivityPlaysTheFlvWithItsTitleAndBackStopsIt() {
		Intent intent = new Intent(PrivetixApplication.getInstance(), VideoPlayActivity.class);
		intent.putExtra("flv", "http://v.videosite.example/media/3005.mp4");
		intent.putExtra("title", "高端操作集锦");
		intent.putExtra("videoIntroduction", "");
		intent.putExtra("quality", "");
		intent.putExtra("infoFile", "");
		ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
		VideoPlayActivity activity = controller.get();
		// Preparation and the deferred start finish on the looper, so the test idles before
		// reading isPlaying.
		TestSupport.idleFor(200);
		PlayerView player = (PlayerView) activity.findViewById(R.id.pv_video_play);
		assertTrue(player.isPlaying());
		assertTrue(TestSupport.texts(activity).contains("高端操作集锦"));

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		// State 0 is what PlayerView.stop() leaves, so this shows the destroyed screen stopped its
		// player.
		assertEquals(0, player.getPlayer().state);
	}

	@Test
	public void playerTestScreenReachesPlaying() {
		TestTextrueViewPlayerActivity activity = Robolectric.buildActivity(TestTextrueViewPlayerActivity.class).setup().get();
		TestSupport.idleFor(200);
		assertTrue(((PlayerView) activity.findViewById(R.id.texttrueview_player)).isPlaying());
	}
}
