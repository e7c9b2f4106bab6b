package com.zalranex.android_make_springbreakfood.kabob_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.layer.EatLayer;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.EatSpriteInfo;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * The kabob: each piece of food goes on the skewer, the grill grills them, and next hands the
 * kabob to the eat layer.
 */
public class KabobStep1 extends StepLayer {
	private String path = "images/makes/kabob/";
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite grillSprite;
	private MKSprite[] pieces = new MKSprite[4];
	private Sprite eatSpriteContainer;
	private Button nextButton;
	private Sound add, bbq;
	private TargetSelector ts;
	private int GRILLTAG = 101;
	/**
	 * Pieces on the skewer so far; the next one goes to this place.
	 */
	private int onSkewer = 0;
	/**
	 * Grill ticks so far; the third one grills the pieces.
	 */
	private int count = 0;

	public KabobStep1(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();
	}

	private void initLayer() {
		mOperateParent.changeBackground(mTextureManagerUtil.createTexture("images/ui/ui02_kabobbk.jpg", cacheList));
		add = mAudio.newSound(Application.Sounds.ADD);
		bbq = mAudio.newSound(Application.Sounds.BBQ);

		// Takes taps only once every piece is on the skewer.
		grillSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "grill.png", cacheList));
		grillSprite.setPosition(240, 250);
		grillSprite.setOnMKSpriteTouchListener(this);
		grillSprite.setTag(GRILLTAG);
		grillSprite.setEnabled(false);
		addChild(grillSprite, 1);

		// Full-screen transparent holder of the skewer and the pieces, handed on to the eat layer.
		eatSpriteContainer = Sprite.make(mTextureManagerUtil.createTexture("images/ui/transparent.png", cacheList));
		eatSpriteContainer.setContentSize(BaseApplication.BASE_WIDTH, BaseApplication.BASE_HEIGHT);
		eatSpriteContainer.setAnchor(0, 0);
		eatSpriteContainer.setPosition(0, 0);
		addChild(eatSpriteContainer, 2);

		Sprite skewer = Sprite.make(mTextureManagerUtil.createTexture(path + "skewer.png", cacheList));
		skewer.setPosition(240, 300);
		eatSpriteContainer.addChild(skewer, 1);

		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = new MKSprite(mTextureManagerUtil.createTexture(path + "food" + i + ".png", cacheList));
			pieces[i].setPosition(90 + i * 100, 600);
			pieces[i].setOnMKSpriteTouchListener(this);
			pieces[i].setTag(i);
			eatSpriteContainer.addChild(pieces[i], 2);
		}

		nextButton = Button.make(Sprite.make(mTextureManagerUtil.createTexture(
				"images/homeUI/ui02_btn_next.png", cacheList)), null, null, null, this, "nextClick");
		nextButton.setPosition(430, 400);
		addChild(nextButton, 20);
		nextButton.setVisible(false);

		ts = new TargetSelector(this, "grill(float)", new Object[] { 1.0f });
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		if (tag == GRILLTAG) {
			grillSprite.setEnabled(false);
			HomeActivity.playSound(bbq, HomeActivity.soundVoice);
			schedule(ts, 1.0f);
			return;
		}
		// A piece goes on once, to the next free place along the skewer.
		sprite.setEnabled(false);
		HomeActivity.playSound(add, HomeActivity.soundVoice);
		sprite.runAction(MoveTo.make(0.5f, sprite.getPositionX(), sprite.getPositionY(), 120 + onSkewer * 80, 300));
		onSkewer++;
		if (onSkewer == pieces.length) {
			grillSprite.setEnabled(true);
		}
	}

	public void grill(float dt) {
		count++;
		if (count == 3) {
			unschedule(ts);
			for (int i = 0; i < pieces.length; i++) {
				pieces[i].setTexture(mTextureManagerUtil.createTexture(path + "food" + i + "_grilled.png", cacheList));
			}
			nextButton.setVisible(true);
		}
	}

	public void nextClick() {
		// The kabob is eaten like the other foods, with no toppers.
		Application.eatSpriteContainer = eatSpriteContainer;
		removeChild(eatSpriteContainer, false);
		Texture2D eatShape = Texture2D.make("images/ui/eat.png").autoRelease();
		OperateEndToDecoration(new EatLayer(eatSpriteContainer, eatShape, new ArrayList<EatSpriteInfo>(), "images/ui/ui02_kabobbk.jpg"));
		mOperateParent.btnClick();
	}

	@Override
	public void End() {
		mTextureManagerUtil.recycle(cacheList, false);
		if (add != null)
			add.dispose();
		if (bbq != null)
			bbq.dispose();
	}
}
