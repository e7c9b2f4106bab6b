// Stand-in for the maker's framework shade sprite: the colour layer src cut to the shape dst. The
// engine stand-in renders nothing, so saveDynamicTex composes the pixels itself.
package com.make.framework.sprtite.extend;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.wiyun.engine.nodes.RenderTexture;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class ShadeSprite extends Sprite {
	public Sprite dst, src;
	private RenderTexture renderTexture = new RenderTexture();

	ShadeSprite(Texture2D src, Texture2D dst) {
		super(dst);
		this.src = Sprite.make(src);
		this.dst = Sprite.make(dst);
		saveDynamicTex();
	}

	public Sprite getSrc() {
		return src;
	}

	public RenderTexture getRenderTexture() {
		return renderTexture;
	}

	/** Shows src, scaled to the shape, where dst is opaque. */
	public void saveDynamicTex() {
		Bitmap shape = dst.getTexture().getBitmap();
		int w = shape.getWidth(), h = shape.getHeight();
		int[] mask = new int[w * h], pixels = new int[w * h];
		shape.getPixels(mask, 0, w, 0, 0, w, h);
		Bitmap.createScaledBitmap(src.getTexture().getBitmap(), w, h, false).getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = (pixels[i] & 0xffffff) | (Color.alpha(mask[i]) * Color.alpha(pixels[i]) / 255) << 24;
		setTexture(Texture2D.makeBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)));
	}
}
