// Stand-in for the maker's framework texture cache: textures are made from assets/ and recorded in
// the caller's list, which recycle empties.
package com.make.framework.util;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class TextureManagerUtil {
	private static TextureManagerUtil instance;

	public static TextureManagerUtil getInstance() {
		if (instance == null)
			instance = new TextureManagerUtil();
		return instance;
	}

	public Texture2D createTexture(String path, ArrayList<Texture2D> list) {
		Texture2D t = Texture2D.make(path);
		list.add(t);
		return t;
	}

	/**
	 * Lets go of the listed textures. Nothing is uploaded to a GPU here, so a texture still shown
	 * elsewhere (the food handed on to the next layer) keeps its pixels until it is collected.
	 */
	public void recycle(ArrayList<Texture2D> list, boolean all) {
		list.clear();
	}
}
