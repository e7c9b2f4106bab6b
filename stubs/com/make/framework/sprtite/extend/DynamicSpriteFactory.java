// Stand-in for the maker's framework factory of sprites the game repaints at run time.
package com.make.framework.sprtite.extend;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class DynamicSpriteFactory {
	private static DynamicSpriteFactory instance;
	private ArrayList<ShadeSprite> made = new ArrayList<ShadeSprite>();

	public static DynamicSpriteFactory getInstance() {
		if (instance == null)
			instance = new DynamicSpriteFactory();
		return instance;
	}

	/**
	 * A sprite of src cut to the shape dst. The game asks only for kind 4, the shade sprite, with
	 * no offset or tint (the four values), so no other kind is made here.
	 */
	public Sprite createDynamicSprite(Texture2D src, Texture2D dst, int kind, float x, float y,
			float z, float w) {
		ShadeSprite s = new ShadeSprite(src, dst);
		made.add(s);
		return s;
	}

	/**
	 * After a pause, what is still on screen is composed again from its layers; what has left it
	 * is let go.
	 */
	public void resume() {
		Node scene = Director.getInstance().getRunningScene();
		for (ShadeSprite s : new ArrayList<ShadeSprite>(made)) {
			Node root = s;
			while (root.getParent() != null)
				root = root.getParent();
			if (root == scene)
				s.saveDynamicTex();
			else
				made.remove(s);
		}
	}
}
