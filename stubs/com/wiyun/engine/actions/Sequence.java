// Stand-in for the 2-D engine's sequence: runs its actions one after the other.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends Action {
	private Action[] actions;
	private int current;

	protected Sequence(Action... actions) {
		super(0);
		this.actions = actions;
		for (Action a : actions)
			duration += a.getDuration();
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		current = 0;
		actions[0].start(target);
	}

	@Override
	protected boolean advance(float dt) {
		elapsed += dt;
		if (actions[current].step(dt) && ++current < actions.length)
			actions[current].start(target);
		return current == actions.length;
	}

	@Override
	protected void update(float t) {
	}
}
