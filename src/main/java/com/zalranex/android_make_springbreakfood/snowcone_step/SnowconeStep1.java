/*
 * Runs the ice-crushing step of the snowcone. The constructor builds a stacked crusher scene. A
 * tap on the flashing lid starts a chain of three moves (lid up, ice drops, lid back), and the
 * last move's callback starts the pouring loop, the motor sound and a one-second timer. Each timer
 * tick swaps the ice to the next frame, and the seventh tick stops the timer, sound and pouring
 * and hands over to SnowconeStep2. Every texture goes into cacheList so End can release them
 * together. pause, resume and destory keep the sound in step with the layer's lifecycle.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.audio.Music;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * Layer加入本身大小的UI（动画等），能操作本身大小的数据（滑动等）--》完成之后执行next（可选） 是步骤的基本单元
 */

public class SnowconeStep1 extends StepLayer {
	private MKSprite blenderSprite;
	private MKSprite boxSprite;
	private MKSprite lidSprite;
	private MKSprite iceSprite;
	private MKSprite cupSprite;
	private MKSprite cupCoverSprite;
	private MKSprite handleSprite;
	private MKSprite pouringSprite;

	/**
	 * Prefix for every texture in this step except the background.
	 */
	private String path = "images/makes/snowcone/";

	private Music blender;

	/**
	 * Collects every texture created here so End can recycle them in one call.
	 */
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();

	/**
	 * Timer ticks so far; it picks the ice frame's file name and ends the step when it reaches 7.
	 */
	private int count = 0;

	public SnowconeStep1(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();
	}

	private void initLayer() {
		mOperateParent.changeBackground(mTextureManagerUtil.createTexture(
				"images/ui/ui02_snowconebk.jpg", cacheList));

		blender = mAudio.newMusic(Application.Sounds.BLENDER);

		blenderSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice_crusher1.png", cacheList));
		blenderSprite.setPosition(240, 300);
		addChild(blenderSprite, 1);

		boxSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice_crusher2.png", cacheList));
		boxSprite.setPosition(240, 300);
		// Z orders run from blender 1, cup 2, ice and pouring 3, box and cup cover 4, to lid and
		// handle 5, so the falling ice is drawn between the cup and its cover.
		addChild(boxSprite, 4);

		lidSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice_crusher3.png", cacheList));
		lidSprite.setPosition(200, 510);
		lidSprite.setOnMKSpriteTouchListener(this);
		// Tag 101 is the value onClickUpSprite checks before it reacts to a tap.
		lidSprite.setTag(101);
		addChild(lidSprite, 5);
		// Alternates the lid between two textures every 0.5 s so it flashes until tapped; the tap
		// handler stops it.
		Animation lidAnimation = new Animation(0,
				0.5f,
				mTextureManagerUtil.createTexture(path + "sc_ice_crusher3.png", cacheList),
				mTextureManagerUtil.createTexture(path + "sc_ice_crusher3_0.png", cacheList));
		Animate lidAnimate = Animate.make(lidAnimation);
		lidSprite.runActionForever(lidAnimate);

		cupSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice_crusher_cup1.png", cacheList));
		cupSprite.setPosition(240, 300);
		addChild(cupSprite, 2);

		cupCoverSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice_crusher_cup2.png", cacheList));
		cupCoverSprite.setPosition(240, 300);
		addChild(cupCoverSprite, 4);

		handleSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice_crusher4.png", cacheList));
		handleSprite.setPosition(240, 300);
		addChild(handleSprite, 5);

		iceSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice.png", cacheList));
		// The ice starts at y 880 and is only lowered to 450 after the lid has been raised.
		iceSprite.setPosition(200, 880);
		addChild(iceSprite, 3);

		pouringSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "icecrushersmoothie1_1.png", cacheList));
		pouringSprite.setPosition(240, 300);
		addChild(pouringSprite, 3);

		// Stays hidden until moveBack's callback shows it and starts the animate loop.
		pouringSprite.setVisible(false);

		// Three-frame pouring loop at 0.3 s per frame, built now but only run once the lid is back
		// in place.
		animation = new Animation(1, 0.3f,
				mTextureManagerUtil.createTexture(path
						+ "icecrushersmoothie1_1.png", cacheList),
				mTextureManagerUtil.createTexture(path
						+ "icecrushersmoothie1_2.png", cacheList),
				mTextureManagerUtil.createTexture(path
						+ "icecrushersmoothie1_3.png", cacheList));
		animate = Animate.make(animation);

		// The engine calls blender(float) by name with argument 1.0, so this string must keep
		// matching the method's name and parameter type.
		blenderSelector = new TargetSelector(this, "blender(float)",
				new Object[] { 1.f });
	}

	private Animation animation;
	private Animate animate;

	private TargetSelector blenderSelector;

	/**
	 * Tick callback, run once a second after the lid returns. count goes 1 to 7 and loads
	 * icecrusherice1.png through icecrusherice7.png; tick 1 repeats the frame the callback already
	 * set.
	 */
	public void blender(float interval) {
		count++;
		iceSprite.setTexture(mTextureManagerUtil.createTexture(path
				+ "icecrusherice" + count + ".png", cacheList));
		// On tick 7 the timer is unscheduled first, so count never passes 7 and no further frame
		// is loaded.
		if (count == 7) {
			unschedule(blenderSelector);
			blender.stop();

			pouringSprite.stopAllActions();
			pouringSprite.setVisible(false);
			OperateEnd(new SnowconeStep2(mOperateParent));
		}
	}

	@Override
	public void pause() {
		// Only a playing sound is paused, so resume's isPause check restarts only sound that was
		// running.
		if (blender != null) {
			if (blender.isPlaying()) {
				blender.pause();
			}
		}
		super.pause();
	}

	@Override
	protected void destory() {
		if (blender != null) {
			if (blender.isPlaying()) {
				blender.stop();
			}
		}
		super.destory();
	}

	@Override
	public void resume(boolean isHaveResult) {
		if (blender != null) {
			if (blender.isPause()) {
				blender.play();
			}

		}
		super.resume(isHaveResult);
	}

	@Override
	public void onClickUpSprite(MKSprite sp, int tag, MotionEvent event) {
		if (tag == 101) {
			// Disabling the lid and stopping its flash keeps a second tap from starting the move
			// chain again.
			lidSprite.setEnabled(false);
			lidSprite.stopAllActions();
			// Lifts the lid 400 units over 0.7 s; moveBack, its reverse, returns it to the start.
			final MoveTo move = MoveTo.make(0.7f, sp.getPositionX(), sp.getPositionY(), sp.getPositionX(),
					sp.getPositionY() + 400);
			final MoveTo moveBack = move.reverse();
			
			// The ice keeps its x and falls from y 880 to 450 over 0.7 s, started only when the
			// lid's move stops.
			final MoveTo iceMove = MoveTo.make(0.7f, iceSprite.getPositionX(), iceSprite.getPositionY(), iceSprite.getPositionX(),
					450);
			lidSprite.runAction(move);
			move.setCallback(new Action.Callback() {
				@Override
				public void onStop(int tag) {
					iceSprite.runAction(iceMove);
				}
				@Override
				public void onStart(int tag) {	
				}
				@Override
				public void onUpdate(int tag, float dt) {
				}
			});
			iceMove.setCallback(new Action.Callback() {
				@Override
				public void onStop(int tag) {
					lidSprite.runAction(moveBack);
				}
				@Override
				public void onStart(int tag) {	
				}
				@Override
				public void onUpdate(int tag, float dt) {
				}
			});
			moveBack.setCallback(new Action.Callback() {
				@Override
				public void onStop(int tag) {
					// Crushing starts here: the pouring loop shows, the ice resets to frame 1 at
					// the crusher's centre, the 1 s timer starts and the motor sound plays.
					pouringSprite.setVisible(true);
					pouringSprite.runActionForever(animate);
					
					iceSprite.setTexture(mTextureManagerUtil.createTexture(path + "icecrusherice1.png", cacheList));
					iceSprite.setPosition(240, 300);
					
					schedule(blenderSelector, 1.f);
					
					HomeActivity.playMusic(blender, true,HomeActivity.soundVoice);
				}
				@Override
				public void onStart(int tag) {	
				}
				@Override
				public void onUpdate(int tag, float dt) {
				}
			});
		}

	}

	/**
	 * 退出该步骤 调用该方法 之后执行下一个步骤
	 */
	@Override
	public void End() {
		// Runs when the step is left; it recycles the textures and disposes the motor sound.
		mTextureManagerUtil.recycle(cacheList, false);
		if (blender != null) {
			blender.dispose();
		}

	}

}
