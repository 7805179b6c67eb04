/*
 * Drives the app from a test runner. start builds MainActivity after fixing every note's length.
 * tap sends a down and up pair, then drains the main looper. endNote waits for the worker thread
 * to finish a note. MainActivityTest reuses these three helpers, and run follows each tap with
 * endNote and a further idle, so the keys are free before the next name.
 */
package com.da.virtual.trumpet.music;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * Starts the app: MainActivity under Robolectric, as Android starts it, then taps the views named
 * in -Dtaps (key numbers 1-6 and projector) in order, as a person does, and prints a line a tap.
 * Not a test: mvn -q test -Dtest=Launch -Dtaps=1,2,projector
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Robolectric's MediaPlayer can't read sound files, so it is told each note's length. */
	static MainActivity start() {
		// Every source reports 350 ms and no preparation delay; the provider must be set before
		// any MediaPlayer is created.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(350, 0));
		// setup() runs create, start, resume and visible, so the activity is laid out as a
		// launched app.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** A touch at the view's centre; false when the view refuses it. */
	static boolean tap(View view) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		// dispatchTouchEvent is true only when the view handles the event, so a locked key returns
		// false; the up is sent even if the down was refused.
		boolean down = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		boolean up = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the click and whatever it posted, so the state printed next reflects this tap.
		shadowOf(Looper.getMainLooper()).idle();
		return down && up;
	}

	/** While the keys are locked, waits two seconds at most for the worker thread to end the note and post their release. */
	static void endNote(MainActivity activity) throws InterruptedException {
		// Stops once piano_6 is clickable again or a task is waiting on the main looper, after at
		// most 100 × 20 ms = 2 s.
		for (int i = 0; i < 100 && !activity.piano_6.isClickable() && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(20);
		}
	}

	@Test
	public void run() throws InterruptedException {
		MainActivity activity = start();
		// Without -Dtaps the split gives one empty name, so the id looked up is piano_button with
		// nothing appended.
		for (String name : System.getProperty("taps", "").split(",")) {
			View view = activity.findViewById(name.equals("projector") ? R.id.projector
					: activity.getResources().getIdentifier("piano_button" + name, "id", activity.getPackageName()));
			if (view == null) {
				System.out.println("tap " + name + ": no such view");
				continue;
			}
			boolean tapped = tap(view);
			// asound can be null, for example when only the projector has been tapped so far.
			MediaPlayer player = activity.asound == null ? null : activity.asound.player;
			boolean playing = player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
			System.out.println("tap " + name + ": " + (tapped ? "tapped" : "refused")
					+ ", sound " + (playing ? "playing" : "stopped")
					+ ", keys " + (activity.piano_1.isClickable() ? "take taps" : "locked")
					+ ", hologram " + (activity.piano_1.getBackground() != null ? "on" : "off"));
			endNote(activity);
			// Runs the posted key release, so the next key tap is not refused.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
