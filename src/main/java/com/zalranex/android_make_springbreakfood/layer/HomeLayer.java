/*
 * Home screen layer: it queues one icon-loading task per category, slides the logo in once loading
 * completes and then shows the button layer. Its start, favorite, settings and more-games buttons
 * lead to new scenes, activities or overlays. The settings overlay is tracked by isSet:
 * onSettingClicked disables the button layer and adds a SettingLayer, whose close calls goBack
 * here to clear the flag and re-enable the buttons. onBack closes the overlay only while it is
 * open and otherwise leaves the key unhandled.
 */
package com.zalranex.android_make_springbreakfood.layer;

import android.app.Activity;
import android.content.Intent;

import com.common.android.utils.Utils;
import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.R;
import com.zalranex.android_make_springbreakfood.ad.MoPubViewFull;
import com.zalranex.android_make_springbreakfood.ad.MoPubViewManager;
import com.zalranex.android_make_springbreakfood.util.ActionCreate;
import com.zalranex.android_make_springbreakfood.util.GoBack;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.MoreGamesActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.scene.FavoriteScene;
import com.make.framework.scene.GameScene;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.util.AsyncTaskFactory;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeLayer extends BaseHomeLayer implements GoBack {
	/**
	 * True only while a SettingLayer opened by onSettingClicked is on screen; goBack sets it back
	 * to false.
	 */
	private boolean isSet = false;
	private SettingLayer settingLayer;
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private Sound start;
	private MKSprite logo;

	public HomeLayer() {
		Application.type_icons = new HashMap<String, Integer>(
				mCategoriesNames.length);
		// endCount matches the number of icon tasks queued below, one per category name.
		endCount = mCategoriesNames.length;
		((Activity) Director.getInstance().getContext())
				.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The tasks are queued on the UI thread of the activity behind the
						// Director; each GetIconTexThread gets the category index and name and is
						// passed as both arguments to addSyncTask.
						for (int i = 0; i < mCategoriesNames.length; i++) {
							String name = mCategoriesNames[i];
							GetIconTexThread t = new GetIconTexThread(i, name);
							AsyncTaskFactory.getNewInstance().addSyncTask(t, t);
						}
					}
				});

		logo = new MKSprite(mTextureManagerUtil.createTexture(
				"images/ui/logo.png", cacheList));
		// The logo starts at y -100, and completeLoad later moves it from there.
		logo.setPosition(240, -100);
		addChild(logo, 20);

		start = mAudio.newSound(Application.Sounds.START);
		startBtn.runAction(ActionCreate.createScale());
	}

	@Override
	public boolean onBack() {
		if (isSet) {
			settingLayer.closeClick();
			return true;
		}
		return false;
	}

	@Override
	public void resume(boolean isHaveResult) {
		// The banner is hidden on the home screen, and the full-screen ad is shown only when
		// returning without a result.
		MoPubViewManager.getInstance().hideAd();
		if (!isHaveResult) {
			MoPubViewFull.getInstance().showad(1);
		}
		// Clears the per-game selections held in Application statics before the base resume runs.
		Application.SLUSHCUP = 0;
		Application.eatSpriteContainer = null;
		Application.which = 0;
		Application.SUNDAECUP = 0;
		Application.MILKSHAKESFLAVOR = 0;
		super.resume(isHaveResult);
	}

	public void onMoreGameClicked() {
		if (!Utils.checkNetwork(context)) {
			Dialog d = MKDialogFactory.getInstance().createDialog(null,
					context.getString(R.string.no_network));
			labelOk = Label.make(" ");
			d.addButton(btnYes, labelOk, null);

			d.show(true);
		} else {
			Intent intent = new Intent(context, MoreGamesActivity.class);
			context.startActivity(intent);
		}
	}

	public void makeHomeLayer() {
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");
	}

	@Override
	public void onStartClicked() {
		MoPubViewFull.getInstance().showad(1);
		// Played at the current soundVoice volume, which SettingLayer toggles between 0 and 1.
		HomeActivity.playSound(start, HomeActivity.soundVoice);
		OperateLayer ol = new OperateLayer();
		GameScene gs = new GameScene(ol);
		// The layer needs a reference back to the scene that wraps it, so it is linked only after
		// the scene exists.
		ol.setGameScene(gs);
		BaseActivity.changeScene(gs);
	}

	@Override
	public void onFavoriteClicked() {
		FavoriteLayer favoriteLayer = new FavoriteLayer();
		FavoriteScene fs = new FavoriteScene(favoriteLayer);
		HomeActivity.changeScene(fs);
	}

	@Override
	public void completeLoad() {
		// Moves the logo by 700 on y over a duration of 2, from y -100 to y 600; only when that
		// move stops does onStop make the button layer visible.
		MoveBy m = MoveBy.make(2, 0, 700);
		logo.runAction(m);
		m.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int tag, float t) {
			}

			@Override
			public void onStop(int tag) {
				uiLayer.setVisible(true);
			}

			@Override
			public void onStart(int tag) {
			}
		});
	}

	@Override
	public void goBack() {
		isSet = false;
		uiLayer.setEnabled(true);
	}

	@Override
	public void onSettingClicked() {
		isSet = true;
		// The home buttons are disabled so taps don't reach them under the overlay, which is added
		// at z 50 above the logo at z 20.
		uiLayer.setEnabled(false);
		settingLayer = new SettingLayer(this);
		addChild(settingLayer, 50);
	}
}
