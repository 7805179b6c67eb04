/*
 * Checks MainActivity through the Launch helpers: full-screen start with a banner request, a key
 * playing its note with every key locked until the note ends, and the projector toggling key
 * backgrounds.
 */
package com.da.virtual.trumpet.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static View[] keys(MainActivity activity) {
		// Same six keys, in order, for checks that must hold on every key.
		return new View[] {activity.piano_1, activity.piano_2, activity.piano_3, activity.piano_4, activity.piano_5, activity.piano_6};
	}

	@Test
	public void startsFullScreenAndAsksForABanner() {
		MainActivity activity = Launch.start();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// A non-null request shows that loadAd was called on the banner.
		assertNotNull(((AdView) activity.findViewById(R.id.adView1)).request);
	}

	@Test
	public void keyPlaysItsNoteAndLocksEveryKeyUntilTheNoteEnds() throws InterruptedException {
		MainActivity activity = Launch.start();
		assertTrue(Launch.tap(activity.piano_3));
		ShadowMediaPlayer player = shadowOf(activity.asound.player);
		// piano_3 must load raw resource j, named by an android.resource URI built from the
		// package name and the resource id.
		assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.j), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		for (View key : keys(activity)) {
			assertFalse(key.isClickable());
		}
		// A key tapped while the note plays is refused.
		assertFalse(Launch.tap(activity.piano_1));

		Launch.endNote(activity);
		// END is the state after release, so the worker has stopped and released the player.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		for (View key : keys(activity)) {
			assertFalse(key.isClickable()); // the main thread frees the keys, not the worker
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (View key : keys(activity)) {
			assertTrue(key.isClickable());
		}
	}

	@Test
	public void projectorTogglesTheKeyBackgrounds() {
		MainActivity activity = Launch.start();
		// A first tap puts the piano_button drawable on every key; a second tap removes it again.
		Launch.tap(activity.projector);
		for (View key : keys(activity)) {
			assertEquals(R.drawable.piano_button, shadowOf(key.getBackground()).getCreatedFromResId());
		}
		Launch.tap(activity.projector);
		for (View key : keys(activity)) {
			assertNull(key.getBackground());
		}
	}
}
