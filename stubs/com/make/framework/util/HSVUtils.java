// Stand-in for the maker's framework colour tool: a new texture with every pixel given the hue and
// saturation, and its brightness scaled, by {hue, saturation, brightness}.
package com.make.framework.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.wiyun.engine.opengl.Texture2D;

public class HSVUtils {
	public static Texture2D applyHSB(Texture2D texture, float[] hsb) {
		Bitmap b = texture.getBitmap();
		int w = b.getWidth(), h = b.getHeight();
		int[] pixels = new int[w * h];
		b.getPixels(pixels, 0, w, 0, 0, w, h);
		float[] hsv = new float[3];
		for (int i = 0; i < pixels.length; i++) {
			Color.colorToHSV(pixels[i], hsv);
			hsv[0] = hsb[0];
			hsv[1] = hsb[1];
			hsv[2] = Math.min(1f, hsv[2] * hsb[2]);
			pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
		}
		return Texture2D.makeBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
	}
}
