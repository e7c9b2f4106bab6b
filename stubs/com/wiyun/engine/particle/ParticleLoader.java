// Stand-in for the 2-D engine's particle file loader.
package com.wiyun.engine.particle;

public class ParticleLoader {
	public static ParticleSystem load(String file) {
		return new ParticleSystem(file);
	}
}
