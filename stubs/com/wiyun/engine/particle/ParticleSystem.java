// Stand-in for the 2-D engine's particle effect: a node that stays for its second of life, then
// leaves its parent. No particles are drawn.
package com.wiyun.engine.particle;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.nodes.Node;

public class ParticleSystem extends Node {
	private String file;

	ParticleSystem(String file) {
		this.file = file;
		DelayTime life = DelayTime.make(1f);
		life.setCallback(new Action.Callback() {
			@Override
			public void onStart(int tag) {
			}

			@Override
			public void onStop(int tag) {
				if (getParent() != null)
					getParent().removeChild(ParticleSystem.this, true);
			}

			@Override
			public void onUpdate(int tag, float t) {
			}
		});
		runAction(life);
	}
}
