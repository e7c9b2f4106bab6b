// Stand-in for the maker's framework music: an asset played through a MediaPlayer that can be
// paused and played on where it stopped.
package com.make.framework.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class Music {
	private MediaPlayer player = new MediaPlayer();
	private boolean paused, stopped;

	Music(Context context, String path) {
		try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
		} catch (IOException e) {
			throw new IllegalArgumentException("no music " + path, e);
		}
	}

	public void play() {
		try {
			if (stopped)
				player.prepare();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		stopped = false;
		paused = false;
		player.start();
	}

	public void pause() {
		if (player.isPlaying())
			player.pause();
		paused = true;
	}

	public void stop() {
		player.stop();
		stopped = true;
		paused = false;
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public boolean isPause() {
		return paused;
	}

	public void setLooping(boolean loop) {
		player.setLooping(loop);
	}

	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public void dispose() {
		player.release();
	}
}
