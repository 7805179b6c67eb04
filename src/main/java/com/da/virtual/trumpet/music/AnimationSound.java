/*
 * Owns one MediaPlayer prepared from a raw resource id; startsound and stopsound both act on it,
 * and once stopsound releases it no later call may use it.
 */
package com.da.virtual.trumpet.music;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One raw sound, prepared with MediaPlayer. startsound plays it; stopsound stops it and frees the
 * player, so each AnimationSound plays once.
 */
public class AnimationSound {

	MediaPlayer player;

	public AnimationSound(Context context, int rawId) {
		player = MediaPlayer.create(context, rawId);
	}

	public void startsound() {
		player.start();
	}

	public void stopsound() {
		player.stop();
		player.release();
	}
}
