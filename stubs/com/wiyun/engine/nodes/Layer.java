// Stand-in for the 2-D engine's layer: a full-screen node placed by its bottom-left corner.
package com.wiyun.engine.nodes;

public class Layer extends Node {
	public Layer() {
		setAnchor(0, 0);
		setContentSize(Director.WIDTH, Director.HEIGHT);
	}
}
