// Stand-in for the 2-D engine's timed action: advanced by the Director's clock, it reports
// onStart, onUpdate and onStop to its callback.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float t);
	}

	protected Node target;
	protected float duration, elapsed;
	private Callback callback;
	private boolean started;

	protected Action(float duration) {
		this.duration = duration;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Action autoRelease() {
		return this;
	}

	public float getDuration() {
		return duration;
	}

	/** Binds the action to its node and rewinds it. */
	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		started = false;
	}

	/** Moves the action on by dt seconds; true once it has finished. */
	public boolean step(float dt) {
		if (!started) {
			started = true;
			if (callback != null)
				callback.onStart(target.getTag());
		}
		boolean done = advance(dt);
		if (callback != null)
			callback.onUpdate(target.getTag(), duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		if (!done)
			return false;
		if (callback != null)
			callback.onStop(target.getTag());
		return true;
	}

	/** Moves the node on by dt seconds; true once the action is over. */
	protected boolean advance(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		return t >= 1;
	}

	/** Puts the node where it is at t, from 0 to 1 of the duration. */
	protected abstract void update(float t);
}
