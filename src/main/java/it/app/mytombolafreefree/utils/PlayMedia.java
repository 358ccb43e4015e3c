package it.app.mytombolafreefree.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a queue of raw clips one after another, each starting when the one before ends. Entries
 * that are 0 (options that are off, or clips that are missing) are skipped.
 */
public class PlayMedia implements MediaPlayer.OnCompletionListener {

	private final Context context;
	private final int[] queue;
	private int next = 0;

	public PlayMedia(Context context, int[] queue) {
		this.context = context;
		this.queue = queue;
	}

	public void execute() {
		while (next < queue.length) {
			MediaPlayer player = queue[next] == 0 ? null : MediaPlayer.create(context, queue[next]);
			next++;
			if (player != null) {
				player.setOnCompletionListener(this);
				player.start();
				return;
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
		execute();
	}
}
