/*
 * Modal settings overlay: a half-transparent black layer holding a centered panel with close,
 * music and sound buttons. Each toggle flips a HomeActivity volume between 1.0 and 0.0, swaps the
 * button image and stores the new value in the "voice" preferences. Every texture it creates goes
 * into cacheList, so closeClick can remove the layer, release them together and then call the
 * owner's goBack.
 */
package com.zalranex.android_make_springbreakfood.layer;

import android.content.SharedPreferences;

import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.util.GoBack;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;

public class SettingLayer extends BaseLayer {

	private String path = "images/homeUI/";
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private Button closeBtn, musicBtn, soundBtn;
	private MKSprite bannerSprite;
	private GoBack goBack;

	public SettingLayer(GoBack goBack) {
		// An alpha of 125 out of 255 dims the screen behind the panel.
		super(new WYColor4B(0, 0, 0, 125));
		this.goBack = goBack;
		initLayer();
	}

	private void initLayer() {

		bannerSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "ui02_setting_bg.png", cacheList));
		bannerSprite.setPosition(BaseApplication.BASE_WIDTH / 2.0f,
				BaseApplication.BASE_HEIGHT / 2.0f);
		this.addChild(bannerSprite, 1);

		// Button.make finds the handler by its method name on this target, so renaming closeClick,
		// musicClick or soundClick means changing these strings too; button positions are relative
		// to bannerSprite.
		closeBtn = Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(path + "ui02_btn_close.png", cacheList)), null,
				null, null, this, "closeClick");
		closeBtn.setPosition(344, 191);
		bannerSprite.addChild(closeBtn, 2);

		String musicPath = "";
		// The image follows the stored volume, so a saved 0.0 shows the off image when the panel
		// opens.
		if (HomeActivity.musicVoice == 1.0) {
			musicPath = path + "ui02_setting_on.png";
		} else if (HomeActivity.musicVoice == 0.0) {
			musicPath = path + "ui02_setting_off.png";
		}
		musicBtn = Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(musicPath, cacheList)), null, null, null, this,
				"musicClick");
		musicBtn.setPosition(240, 103);
		bannerSprite.addChild(musicBtn, 2);

		String soundPath = "";
		if (HomeActivity.soundVoice == 1.0) {
			soundPath = path + "ui02_setting_on.png";
		} else if (HomeActivity.soundVoice == 0.0) {
			soundPath = path + "ui02_setting_off.png";
		}
		soundBtn = Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(soundPath, cacheList)), null, null, null, this,
				"soundClick");
		soundBtn.setPosition(240, 42);
		bannerSprite.addChild(soundBtn, 2);

	}

	public void closeClick() {
		// The layer is detached first, then its textures are freed and the owner is told;
		// HomeLayer.goBack clears its flag and re-enables its buttons.
		getParent().removeChild(this, true);
		mTextureManagerUtil.recycle(cacheList, false);
		goBack.goBack();
	}

	public void musicClick() {
		// Mode 0 is private, and commit writes synchronously; with musicVoice at 1.0 the button
		// shows the off image, 0 is stored under "musicVoice" and the music volume below becomes
		// 0.
		SharedPreferences share = context.getSharedPreferences("voice", 0);
		if (HomeActivity.musicVoice == 1.0) {
			// Each new texture also joins cacheList, so repeated toggles are all freed in
			// closeClick.
			musicBtn.setTexture(mTextureManagerUtil.createTexture(path
					+ "ui02_setting_off.png", cacheList), null, null, null);
			share.edit().putFloat("musicVoice", 0f).commit();
			HomeActivity.musicVoice = 0.0f;
		} else if (HomeActivity.musicVoice == 0.0) {
			musicBtn.setTexture(mTextureManagerUtil.createTexture(path
					+ "ui02_setting_on.png", cacheList), null, null, null);
			share.edit().putFloat("musicVoice", 1f).commit();
			HomeActivity.musicVoice = 1.0f;
		}

		HomeActivity.bgMusic.setVolume(HomeActivity.musicVoice);
	}

	@Override
	public boolean onBack() {
		// Back closes the panel the same way as the close button and consumes the key.
		closeClick();
		return true;
	}

	public void soundClick() {
		// No live volume changes here, because the layers pass soundVoice to
		// HomeActivity.playSound on every play.
		SharedPreferences share = context.getSharedPreferences("voice", 0);
		if (HomeActivity.soundVoice == 1.0) {
			soundBtn.setTexture(mTextureManagerUtil.createTexture(path
					+ "ui02_setting_off.png", cacheList), null, null, null);
			share.edit().putFloat("soundVoice", 0f).commit();
			HomeActivity.soundVoice = 0.0f;
		} else if (HomeActivity.soundVoice == 0.0) {
			soundBtn.setTexture(mTextureManagerUtil.createTexture(path
					+ "ui02_setting_on.png", cacheList), null, null, null);
			share.edit().putFloat("soundVoice", 1f).commit();
			HomeActivity.soundVoice = 1.0f;
		}
	}
}
