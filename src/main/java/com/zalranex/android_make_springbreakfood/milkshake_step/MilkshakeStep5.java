/*
 * Pours the blended shake from the blender into the cup. Releasing a touch on the blender, tagged
 * BLENDERTAG, tilts it and plays the pour sound. After a 1 s delay it shows the cup contents,
 * slides the blender away to the right and reveals the Next button. The cup contents sit inside
 * eatSpriteContainer, and nextOnClick stores that container in Application.eatSpriteContainer
 * before moving to the decoration layer.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class MilkshakeStep5 extends StepLayer {

	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite blenderSprite, coverSprite, cupSprite, cupCoverSprite,
			iceSprite,inCupSprite;
	private String path = "images/makes/milkshake/", flavorPath = path
			+ "milkshakeflavor/";
	/**
	 * Holds only inCupSprite, so handing it to the next layer carries the finished cup contents.
	 */
	private Sprite eatSpriteContainer;
	private Button next;
	private Sound addWater;
	/**
	 * Tag given to the blender in addChild and checked as the id in onClickUpSprite.
	 */
	private int BLENDERTAG = 101;

	public MilkshakeStep5(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();
	}

	private void initLayer() {
		addWater = mAudio.newSound(Application.Sounds.ADDMILK);
		
		eatSpriteContainer = Sprite.make(mTextureManagerUtil.createTexture(
				"images/ui/transparent.png", cacheList));
		// Sized to the base screen and anchored at (0, 0), so its children use the same
		// coordinates as the layer.
		eatSpriteContainer.setContentSize(BaseApplication.BASE_WIDTH,
				BaseApplication.BASE_HEIGHT);
		eatSpriteContainer.setAnchor(0, 0);
		eatSpriteContainer.setPosition(0, 0);
		addChild(eatSpriteContainer, 2);

		cupSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "ms_cup_0.png", cacheList));
		cupSprite.setPosition(170, 220);
		// The cup body is at z 1, the container holding the contents at 2, and the cup rim at 3,
		// so the contents draw inside the cup.
		addChild(cupSprite, 1);
		
		inCupSprite = new MKSprite(mTextureManagerUtil.createTexture(flavorPath
				+ "milkshakeflavor" + Application.MILKSHAKESFLAVOR + ".png",
				cacheList));
		inCupSprite.setPosition(170, 230);
		eatSpriteContainer.addChild(inCupSprite, 3);
		inCupSprite.setVisible(false);

		cupCoverSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "ms_cup_1.png", cacheList));
		cupCoverSprite.setPosition(170, 220);
		addChild(cupCoverSprite, 3);

		blenderSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blender4.png", cacheList));
		blenderSprite.setPosition(350, 400);
		blenderSprite.setOnMKSpriteTouchListener(this);
		addChild(blenderSprite, 2, BLENDERTAG);

		iceSprite = new MKSprite(mTextureManagerUtil.createTexture(flavorPath
				+ "milkshakeflavor" + Application.MILKSHAKESFLAVOR
				+ "_pouring4.png", cacheList));
		// Child coordinates are relative to the parent, so half the width and half the height
		// centre the contents inside the blender.
		iceSprite.setPosition(blenderSprite.getWidth() / 2,
				blenderSprite.getHeight() / 2);
		blenderSprite.addChild(iceSprite, 1);

		coverSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blender5.png", cacheList));
		coverSprite.setPosition(blenderSprite.getWidth() / 2,
				blenderSprite.getHeight() / 2);
		blenderSprite.addChild(coverSprite, 2);
		
		next = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_next.png", cacheList)), null, null, null, this, "nextOnClick");
		next.setPosition(420, 400);
		addChild(next, 10);
		next.setVisible(false);
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int id, MotionEvent event) {
		// Only the blender registers this listener, so checking the tag filters for it.
		if (BLENDERTAG == id) {
			HomeActivity.playSound(addWater,HomeActivity.soundVoice);
			// Disabled at once so that a second release does not restart the pour and the delay.
			blenderSprite.setEnabled(false);
			blenderSprite.setTexture(mTextureManagerUtil.createTexture(path
					+ "blender6.png", cacheList));
			iceSprite.setTexture(mTextureManagerUtil.createTexture(flavorPath
					+ "milkshakeflavor" + Application.MILKSHAKESFLAVOR
					+ "_pouring6.png", cacheList));
			// The -20 and -17 offsets from the centre line the poured contents up with the tilted
			// blender6 image.
			iceSprite.setPosition(blenderSprite.getWidth() / 2 - 20,
					blenderSprite.getHeight() / 2 - 17);
			coverSprite.setPosition(blenderSprite.getWidth() / 2,
					blenderSprite.getHeight() / 2);
			coverSprite.setTexture(mTextureManagerUtil.createTexture(path
					+ "blender7.png", cacheList));
			
			// The DelayTime runs on the blender only as a 1 s timer whose onStop finishes the
			// pour.
			DelayTime dt = DelayTime.make(1.0f);
			blenderSprite.runAction(dt);
			dt.setCallback(new Action.Callback() {

				@Override
				public void onStart(int tag) {
					
				}

				@Override
				public void onStop(int tag) {
					inCupSprite.setVisible(true);
					// Slides the blender horizontally from x 350 to x 650 over 0.7 s, while y
					// stays at 400.
					MoveTo moveto = MoveTo.make(0.7f, 350, 400, 650, 400);
					blenderSprite.runAction(moveto);
					next.setVisible(true);
					
				}

				@Override
				public void onUpdate(int tag, float t) {
					
				}});
		}

	}
	
	/**
	 * The container is stored in Application before removeChild detaches it from this layer, so
	 * the cup contents go on to the decoration step.
	 */
	public void nextOnClick()
	{
		Application.eatSpriteContainer = eatSpriteContainer;
		removeChild(eatSpriteContainer,true);
		
		OperateEndToDecoration(new MilkShakeDecorationLayer());
		mOperateParent.btnClick();
	}
	

	@Override
	public void End() {

		// Recycles the cached textures and disposes the pour sound if it was created.
		mTextureManagerUtil.recycle(cacheList, false);
		if(addWater != null)
			addWater.dispose();
	}

}
