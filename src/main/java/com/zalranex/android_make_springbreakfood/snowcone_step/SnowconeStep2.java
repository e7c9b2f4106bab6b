/*
 * Shape-picking step with five shape buttons. Tapping one calls choose with its index. choose
 * raises the tapped shape to y 240 with a star burst and lowers any shape raised before. Tapping
 * the raised shape again lowers it and clears the choice. The chosen name is stored in
 * Application.shapeName, which SnowconeStep3 reads to pick the final ice texture. The next button
 * shows only while a shape is chosen and leads to SnowconeStep3.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * Layer加入本身大小的UI（动画等），能操作本身大小的数据（滑动等）--》完成之后执行next（可选） 是步骤的基本单元
 */

public class SnowconeStep2 extends StepLayer {
	/**
	 * names, shapes, posX and posY are parallel arrays indexed by the same shape number, so all
	 * four must keep five entries.
	 */
	private String[] names = { "bear", "duck", "heart", "moon", "clown" };
	private Button[] shapes = new Button[5];
	private Button nextButton;

	private Sound select;

	private String path = "images/makes/snowcone/shape/";
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();

	private float[] posX = { 80, 160, 240, 320, 400 };
	/**
	 * Resting heights alternate between 350 and 450 so neighbouring shapes don't overlap.
	 */
	private float[] posY = { 350, 450, 350, 450, 350 };

	public SnowconeStep2(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();
	}

	private void initLayer() {

		select = mAudio.newSound(Application.Sounds.SELECT);

		for (int i = 0; i < names.length; i++) {
			// Each button's selector passes its own index i to choose(int).
			shapes[i] = Button
					.make(Sprite.make(mTextureManagerUtil.createTexture(path
							+ names[i] + ".png", cacheList)),
							null,
							null,
							null,
							new TargetSelector(this, "choose(int)",
									new Object[] { i }));
			// Anchor near the bottom, so the position set here is the shape's base.
			shapes[i].setAnchor(0.5f, 0.1f);
			shapes[i].setPosition(posX[i], posY[i]);
			addChild(shapes[i], 2);
		}

		nextButton = Button.make(
				Sprite.make(mTextureManagerUtil.createTexture(
						"images/homeUI/ui02_btn_next.png", cacheList)), null,
				null, null, this, "nextClick");
		nextButton.setPosition(430, 400);
		addChild(nextButton, 3);
		// Hidden until choose records a selection.
		nextButton.setVisible(false);
	}

	public void nextClick() {
		OperateEnd(new SnowconeStep3(mOperateParent));
		mOperateParent.btnClick();
	}

	/**
	 * Index of the raised shape, or -1 while none is chosen.
	 */
	private int index = -1;

	/**
	 * The layer is disabled for the 0.8 s move and re-enabled in the move's onStop, so taps during
	 * a move don't start overlapping moves. Example: with index -1, tapping 2 raises the heart
	 * from 350 to 240. Tapping 2 again lowers it to 350 and resets index. Tapping 3 instead raises
	 * the moon from 450 to 240 while the heart drops to 350.
	 */
	public void choose(int which) {
		setEnabled(false);
		if (index == -1) {
			HomeActivity.playSound(select, HomeActivity.soundVoice);

			ParticleSystem ps = ParticleLoader.load("stars.plist");
			// The star burst sits 90 units below the button's absolute y.
			ps.setPosition(shapes[which].getAbsolutePosition().x, shapes[which]
					.getAbsolutePosition().y - 90);
			addChild(ps, 3);

			MoveTo move = MoveTo.make(0.8f, shapes[which].getPositionX(),
					shapes[which].getPositionY(), shapes[which].getPositionX(),
					240);
			shapes[which].runAction(move);
			move.setCallback(new Action.Callback() {

				@Override
				public void onUpdate(int tag, float dt) {

				}

				@Override
				public void onStop(int tag) {
					setEnabled(true);

				}

				@Override
				public void onStart(int tag) {

				}
			});
			index = which;
			Application.shapeName = names[which];
			nextButton.setVisible(true);
		} else if (which == index) {
			index = -1;
			nextButton.setVisible(false);

			// The move starts from 240, the raised height, not from the button's current y.
			MoveTo move = MoveTo.make(0.8f, shapes[which].getPositionX(), 240,
					shapes[which].getPositionX(), posY[which]);
			shapes[which].runAction(move);
			move.setCallback(new Action.Callback() {

				@Override
				public void onUpdate(int tag, float dt) {

				}

				@Override
				public void onStop(int tag) {
					setEnabled(true);
				}

				@Override
				public void onStart(int tag) {

				}
			});
		} else {
			HomeActivity.playSound(select, HomeActivity.soundVoice);

			ParticleSystem ps = ParticleLoader.load("stars.plist");
			ps.setPosition(shapes[which].getAbsolutePosition().x, shapes[which]
					.getAbsolutePosition().y - 90);
			addChild(ps, 3);

			MoveTo move = MoveTo.make(0.8f, shapes[which].getPositionX(),
					shapes[which].getPositionY(), shapes[which].getPositionX(),
					240);
			// Returns the previously raised shape to its resting height; only the new shape's move
			// re-enables the layer, and both last 0.8 s.
			MoveTo moveBack = MoveTo.make(0.8f, shapes[index]
					.getPositionX(), 240, shapes[index].getPositionX(), posY[index]);
			shapes[which].runAction(move);
			shapes[index].runAction(moveBack);
			move.setCallback(new Action.Callback() {
				@Override
				public void onStop(int tag) {
					setEnabled(true);
				}
				@Override
				public void onStart(int tag) {	
				}
				@Override
				public void onUpdate(int tag, float dt) {
				}
			});
			index = which;
			Application.shapeName = names[which];
			nextButton.setVisible(true);
		}

	}

	/**
	 * 退出该步骤 调用该方法 之后执行下一个步骤
	 */
	@Override
	public void End() {
		// Recycles this step's textures and disposes the select sound.
		mTextureManagerUtil.recycle(cacheList, false);
		if (select != null) {
			select.dispose();
		}
	}

}
