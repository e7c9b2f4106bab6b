// Stand-in for the 2-D engine's frame animation of a sprite.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends Action {
	private Texture2D[] frames;

	protected Animate(Animation animation) {
		super(animation.getDelay() * animation.getFrames().length);
		frames = animation.getFrames();
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void update(float t) {
		((Sprite) target).setTexture(frames[Math.min(frames.length - 1, (int) (t * frames.length))]);
	}
}
