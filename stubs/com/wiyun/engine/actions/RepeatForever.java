// Stand-in for the 2-D engine's endless repeat of one action.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private Action action;

	protected RepeatForever(Action action) {
		super(0);
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		action.start(target);
	}

	@Override
	protected boolean advance(float dt) {
		if (action.step(dt))
			action.start(target);
		return false;
	}

	@Override
	protected void update(float t) {
	}
}
