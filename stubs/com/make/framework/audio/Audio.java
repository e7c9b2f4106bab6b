// Stand-in for the maker's framework audio factory: sounds and music from assets/.
package com.make.framework.audio;

import android.content.Context;

public class Audio {
	private Context context;

	public Audio(Context context) {
		this.context = context;
	}

	public Sound newSound(String path) {
		return new Sound(context, path);
	}

	public Music newMusic(String path) {
		return new Music(context, path);
	}
}
