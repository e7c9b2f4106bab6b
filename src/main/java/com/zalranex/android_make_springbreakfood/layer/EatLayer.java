package com.zalranex.android_make_springbreakfood.layer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.EatSpriteInfo;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.RenderTexture;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Eating the food: a tap on it bites the shape of eatShape out of it, a tap on an edible topper
 * eats the topper. The food is a picture of eatSprite, so the layer below keeps it whole.
 */
public class EatLayer extends BaseLayer implements MKSprite.OnMKSpriteTouchListener {
	protected ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private Bitmap food, shape;
	private Sprite foodSprite;
	private Button favoriteBtn;
	private Sound eat;

	public EatLayer(Sprite eatSprite, Texture2D eatShape, ArrayList<EatSpriteInfo> decoration, String bgPath) {
		eat = mAudio.newSound(Application.Sounds.EAT);
		shape = eatShape.getBitmap();

		MKSprite bgSprite = new MKSprite(mTextureManagerUtil.createTexture(bgPath, cacheList));
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite, 0);

		// Same z as in the decoration layer, so subclasses put the cup around it the same way.
		food = RenderTexture.compose(eatSprite);
		foodSprite = Sprite.make(Texture2D.makeBitmap(food));
		foodSprite.setAnchor(0, 0);
		foodSprite.setPosition(0, 0);
		addChild(foodSprite, 4);

		for (EatSpriteInfo info : decoration) {
			MKSprite topper = new MKSprite(info.texture);
			topper.setPosition(info.x, info.y);
			topper.setOnMKSpriteTouchListener(this);
			addChild(topper, 9);
		}

		favoriteBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(
				"images/ui/ui02_btn_favorite.png", cacheList)), null, null, null, this, "favorite");
		favoriteBtn.setPosition(420, 740);
		addChild(favoriteBtn, 10);
		// Taps that no topper or button takes land on the layer: they bite the food.
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		int x = (int) event.getX(), y = BaseApplication.BASE_HEIGHT - (int) event.getY();
		if (x < 0 || y < 0 || x >= food.getWidth() || y >= food.getHeight() || Color.alpha(food.getPixel(x, y)) == 0)
			return true;
		// Clears the food wherever the bite shape, centred on the tap, is opaque.
		int w = shape.getWidth(), h = shape.getHeight();
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				int fx = x - w / 2 + i, fy = y - h / 2 + j;
				if (fx >= 0 && fy >= 0 && fx < food.getWidth() && fy < food.getHeight() && Color.alpha(shape.getPixel(i, j)) != 0)
					food.setPixel(fx, fy, Color.TRANSPARENT);
			}
		}
		foodSprite.setTexture(Texture2D.makeBitmap(food));
		HomeActivity.playSound(eat, HomeActivity.soundVoice);
		return true;
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		removeChild(sprite, true);
		HomeActivity.playSound(eat, HomeActivity.soundVoice);
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int movecount, MotionEvent event) {
	}

	/**
	 * Saves a picture of the food as a new PNG in the favourite folder, with its thumbnail under
	 * the same name in the thumbnail folder.
	 */
	public void favorite() {
		File thumbnails = new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH);
		thumbnails.mkdirs();
		String name = System.currentTimeMillis() + ".png";
		favoriteBtn.setVisible(false);
		Bitmap picture = RenderTexture.compose(this);
		favoriteBtn.setVisible(true);
		try {
			save(picture, new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH, name));
			save(Bitmap.createScaledBitmap(picture, 96, 160, true), new File(thumbnails, name));
		} catch (IOException e) {
			throw new IllegalStateException("cannot save " + name, e);
		}
	}

	private static void save(Bitmap bitmap, File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Override
	protected void destory() {
		mTextureManagerUtil.recycle(cacheList, false);
		eat.dispose();
	}
}
