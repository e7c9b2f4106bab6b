// Stand-in for the 2-D engine's render target; the stand-in renders nothing. compose gives the
// pixels a real render target would hold: the visible textures of a node and its children.
package com.wiyun.engine.nodes;

import android.graphics.Bitmap;

import com.wiyun.engine.types.WYRect;

public class RenderTexture extends Node {
	public void beginRender() {
	}

	public void endRender() {
	}

	/** The world (480x800) with the node and its visible children laid over each other. */
	public static Bitmap compose(Node node) {
		int[] out = new int[Director.WIDTH * Director.HEIGHT];
		draw(out, node);
		return Bitmap.createBitmap(out, Director.WIDTH, Director.HEIGHT, Bitmap.Config.ARGB_8888)
				.copy(Bitmap.Config.ARGB_8888, true);
	}

	private static void draw(int[] out, Node n) {
		if (!n.isVisible())
			return;
		WYRect r = n.getBoundingBoxRelativeToWorld();
		int w = Math.round(r.width), h = Math.round(r.height);
		if (n instanceof Sprite && ((Sprite) n).getTexture() != null && w > 0 && h > 0) {
			int[] px = new int[w * h];
			Bitmap.createScaledBitmap(((Sprite) n).getTexture().getBitmap(), w, h, false)
					.getPixels(px, 0, w, 0, 0, w, h);
			int left = Math.round(r.x), top = Director.HEIGHT - Math.round(r.y) - h;
			for (int y = Math.max(0, -top); y < h && top + y < Director.HEIGHT; y++)
				for (int x = Math.max(0, -left); x < w && left + x < Director.WIDTH; x++) {
					int i = (top + y) * Director.WIDTH + left + x;
					out[i] = over(px[y * w + x], out[i]);
				}
		}
		for (Node c : n.getChildren())
			draw(out, c);
	}

	/** Colour a laid over colour b. */
	private static int over(int a, int b) {
		int aa = a >>> 24, ba = (b >>> 24) * (255 - aa) / 255, oa = aa + ba;
		if (oa == 0)
			return 0;
		int c = oa << 24;
		for (int s = 0; s < 24; s += 8)
			c |= (((a >> s) & 255) * aa + ((b >> s) & 255) * ba) / oa << s;
		return c;
	}
}
