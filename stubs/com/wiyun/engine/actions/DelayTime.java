// Stand-in for the 2-D engine's wait.
package com.wiyun.engine.actions;

public class DelayTime extends Action {
	protected DelayTime(float d) {
		super(d);
	}

	public static DelayTime make(float d) {
		return new DelayTime(d);
	}

	@Override
	protected void update(float t) {
	}
}
