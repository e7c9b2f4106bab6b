// Stand-in for the 2-D engine's scale from one factor to another.
package com.wiyun.engine.actions;

public class ScaleTo extends Action {
	private float from, to;

	protected ScaleTo(float d, float from, float to) {
		super(d);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float d, float from, float to) {
		return new ScaleTo(d, from, to);
	}

	@Override
	protected void update(float t) {
		target.setScale(from + (to - from) * t);
	}
}
