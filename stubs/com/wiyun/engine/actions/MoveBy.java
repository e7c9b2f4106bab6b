// Stand-in for the 2-D engine's move by an offset from where the node stands at the start.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveBy extends Action {
	private float dx, dy, x0, y0;

	protected MoveBy(float d, float dx, float dy) {
		super(d);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float d, float dx, float dy) {
		return new MoveBy(d, dx, dy);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		x0 = target.getPositionX();
		y0 = target.getPositionY();
	}

	@Override
	protected void update(float t) {
		target.setPosition(x0 + dx * t, y0 + dy * t);
	}
}
