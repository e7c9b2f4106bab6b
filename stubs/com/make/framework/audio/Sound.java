// Stand-in for the maker's framework sound: a short asset played once through one shared SoundPool;
// dispose unloads it and lets a sound still playing end.
package com.make.framework.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

public class Sound {
	private static SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private int id;

	Sound(Context context, String path) {
		try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
			id = pool.load(afd, 1);
		} catch (IOException e) {
			throw new IllegalArgumentException("no sound " + path, e);
		}
	}

	public void play(float volume) {
		pool.play(id, volume, volume, 1, 0, 1);
	}

	public void dispose() {
		pool.unload(id);
	}
}
