// Stand-in for the 2-D engine's move from one point to another.
package com.wiyun.engine.actions;

public class MoveTo extends Action {
	private float x1, y1, x2, y2;

	protected MoveTo(float d, float x1, float y1, float x2, float y2) {
		super(d);
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public static MoveTo make(float d, float x1, float y1, float x2, float y2) {
		return new MoveTo(d, x1, y1, x2, y2);
	}

	public MoveTo reverse() {
		return new MoveTo(duration, x2, y2, x1, y1);
	}

	@Override
	protected void update(float t) {
		target.setPosition(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
	}
}
