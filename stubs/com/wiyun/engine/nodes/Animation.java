// Stand-in for the 2-D engine's frame animation: frames shown for delay seconds each.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Animation {
	private float delay;
	private Texture2D[] frames;

	public Animation(int id, float delay, Texture2D... frames) {
		this.delay = delay;
		this.frames = frames;
	}

	public float getDelay() {
		return delay;
	}

	public Texture2D[] getFrames() {
		return frames;
	}
}
