/*
 * Runs the first milkshake step. It draws the blender, its cover and a lid that blinks between two
 * frames. Tapping the lid slides it off the top and, when the move stops, shows the milk carton.
 * Tapping the carton swaps its image, disables it and schedules pourMilk every 0.5. pourMilk steps
 * the pouring frames, puts milk in the blender, and on its sixth run stops the timer and hands
 * over to MilkshakeStep2. End recycles every cached texture and disposes both sounds.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class MilkshakeStep1 extends StepLayer {

	private MKSprite blenderSprite;
	private MKSprite coverSprite;
	private MKSprite pouringSprite;
	private MKSprite lidSprite;
	/**
	 * Every texture made through createTexture is added here, so that End can recycle them
	 * together.
	 */
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>(); // 缓存
	private String path = "images/makes/milkshake/";
	private Sound lid;
	private Sound addMilk;
	private TargetSelector ts;
	private Button milkBtn;
	private int LIDTAG = 101;
	/**
	 * This is the pour frame counter. It starts at -1 so that the first tick sets it to 0 and
	 * loads milkpouring0.png.
	 */
	private int index = -1;

	public MilkshakeStep1(BaseOperateLayer operateParent) {
		super(operateParent);

		initLayer();
	}

	private void initLayer() {
		mOperateParent.changeBackground(mTextureManagerUtil.createTexture("images/ui/ui02_milkshakebk.jpg", cacheList));
		lid = mAudio.newSound(Application.Sounds.LID);
		addMilk = mAudio.newSound(Application.Sounds.ADDMILK);

		/* 搅拌机 */
		blenderSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "blender0.png", cacheList));
		blenderSprite.setPosition(240, 70);
		addChild(blenderSprite, 2);
		/* 搅拌器盖子 */
		coverSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "blender1.png", cacheList));
		coverSprite.setPosition(230, 150);
		addChild(coverSprite, 4);
		/* 搅拌器的盖 */
		lidSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "blenderlid1.png", cacheList));
		lidSprite.setPosition(215, 345);
		// The tag LIDTAG given below is how onClickUpSprite recognises the lid among touched
		// sprites.
		lidSprite.setOnMKSpriteTouchListener(this);
		addChild(lidSprite, 3, LIDTAG);
		// 盖子帧动画
		Animation anim = new Animation(0, 0.5f, mTextureManagerUtil.createTexture(path + "blenderlid1.png", cacheList),
				mTextureManagerUtil.createTexture(path + "blenderlid0.png", cacheList));
		// 永久动画
		lidSprite.runActionForever(Animate.make(anim));
		/* 牛奶 */
		milkBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(path + "ms_milk0.png", cacheList)), null, null, null, this, "milkOnClick");
		milkBtn.setPosition(355, 420);
		addChild(milkBtn, 3);
		milkBtn.setVisible(false);// 先隐藏起来
		/* 倒入牛奶 */
		pouringSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "milkpouring0.png", cacheList));
		pouringSprite.setPosition(240, 280);
		addChild(pouringSprite, 3);
		pouringSprite.setVisible(false);
		// The selector always passes the fixed argument 1.0f, and pourMilk does not read it.
		ts = new TargetSelector(this, "pourMilk(float)", new Object[] { 1.0f });

	}

	/**
	 * 倒牛奶
	 * 
	 * @param dt
	 */
	public void pourMilk(float dt) {
		if (!pouringSprite.isVisible())
		{
			pouringSprite.setVisible(true);
		}
		HomeActivity.playSound(addMilk, HomeActivity.soundVoice);
		// Trace: ticks 1 to 3 set index to 0, 1 and 2 and show those frames. Tick 4 (index 3) adds
		// the milk and frame 3. Tick 5 (index 4) holds that frame. Tick 6 (index 5) finishes the
		// step.
		index++;
		if (index == 3) {

			MKSprite milkSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "ms_milk2.png", cacheList)); // 放入牛奶
			// (218, 176) is the same spot MilkshakeStep2 uses for its milk sprite, so the milk
			// does not jump between steps.
			milkSprite.setPosition(218, 176);
			addChild(milkSprite, 3);
			pouringSprite.setTexture(mTextureManagerUtil.createTexture(path +"milkpouring"+ index + ".png", cacheList));

		} else if (index == 4) {
			// 保持当前帧

		} else if (index == 5) {

			// The timer is unscheduled before switching steps, so no further pour tick runs on
			// this layer.
			unschedule(ts);
			milkBtn.setVisible(false);
			pouringSprite.setVisible(false);
			
			OperateEnd(new MilkshakeStep2(mOperateParent));// 进入下一步
		} else {
			pouringSprite.setTexture(mTextureManagerUtil.createTexture(path+"milkpouring"+index+".png", cacheList));
		}
	}

	public void milkOnClick() {
		// Disabling the button stops a second tap from scheduling ts again while the pour is
		// running.
		milkBtn.setEnabled(false);
		milkBtn.setTexture( mTextureManagerUtil.createTexture(path+"ms_milk1.png", cacheList),null,null,null);
		
		schedule(ts, 0.5f);
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		if (tag == LIDTAG) {
			HomeActivity.playSound(lid, HomeActivity.soundVoice);
			// Disabling the lid stops repeated taps from restarting the lift.
			sprite.setEnabled(false);// 暂时不能执行事件处理
			// 抬起盖子动画
			MoveTo move = MoveTo.make(0.7f, 215, 345, 225, 880);
			
			// The lid moves from its start spot (215, 345) up to (225, 880), and the carton only
			// appears when this move stops.
			lidSprite.runAction(move);
			
			move.setCallback(new Action.Callback() {

				public void onUpdate(int triggeredLocalTime, float time) {
				}

				public void onStop(int triggeredLocalTime) {
					milkBtn.setVisible(true); // 显示牛奶容器
				}

				public void onStart(int triggeredLocalTime) {
				}
			});
		}
	}

	@Override
	public void End() {
		// The null checks guard dispose, although both sounds are created in initLayer.
		mTextureManagerUtil.recycle(cacheList, false);
		if (addMilk != null)
			addMilk.dispose();
		if (lid != null)
			lid.dispose();
	}

}
