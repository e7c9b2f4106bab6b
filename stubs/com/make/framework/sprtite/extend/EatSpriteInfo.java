// Stand-in for the maker's framework record of an edible sprite: its image and where it stands.
package com.make.framework.sprtite.extend;

import com.wiyun.engine.opengl.Texture2D;

public class EatSpriteInfo {
	public Texture2D texture;
	public float x, y;
}
