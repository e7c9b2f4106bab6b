// Stand-in for the 2-D engine's texture: holds the asset's Bitmap; nothing is uploaded or drawn.
package com.wiyun.engine.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private String path;
	private Bitmap bitmap;

	private Texture2D(String path, Bitmap bitmap) {
		this.path = path;
		this.bitmap = bitmap;
	}

	/** A texture of an image under assets/. */
	public static Texture2D make(String path) {
		Texture2D t = new Texture2D(path, null);
		t.loadTexture();
		return t;
	}

	/** A texture made from pixels computed at run time. */
	public static Texture2D makeBitmap(Bitmap bitmap) {
		return new Texture2D(null, bitmap);
	}

	public void loadTexture() {
		if (bitmap != null)
			return;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image " + path, e);
		}
	}

	public Texture2D autoRelease() {
		return this;
	}

	public String getPath() {
		return path;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public float getWidth() {
		return bitmap.getWidth();
	}

	public float getHeight() {
		return bitmap.getHeight();
	}
}
