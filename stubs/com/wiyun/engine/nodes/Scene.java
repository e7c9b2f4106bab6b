// Stand-in for the 2-D engine's scene: the root of what the Director runs.
package com.wiyun.engine.nodes;

public class Scene extends Layer {
}
