/*
 * Runs the second milkshake step: the blender now holds milk, and three flavour buttons are shown.
 * Choosing a flavour shows the ice-cream container in that flavour and keeps only that button
 * selected. Tapping the container disables all buttons and slides it over the blender. When the
 * move ends, fallingIce runs every 0.7. It drops one ball per tick to posx/posy, and after the
 * third ball it opens MilkshakeStep3 with the flavour name.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class MilkshakeStep2 extends StepLayer {
	private MKSprite blenderSprite;
	private MKSprite coverSprite;
	private MKSprite milkSprite;
	private Button bottleBtn;
	/**
	 * Button i selects names[i].
	 */
	private Button flavorBtn[] = new Button[3];
	private TargetSelector ts;
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private Sound select;
	private Sound add;
	private String path = "images/makes/milkshake/";
	private String ChoosePath = path + "icecreamicon/";
	private String names[] = { "strawberry", "chocolate", "vanilla" };
	private float posx[];
	private float posy[];
	/**
	 * This is the chosen flavour's index, -1 until chooseFlavor runs. The container images and the
	 * ball images both take their flavour name from it.
	 */
	private int index = -1;
	/**
	 * This is the index of the most recently dropped ball. The first tick raises it from -1 to 0.
	 */
	private int ballIndex = -1;

	public MilkshakeStep2(BaseOperateLayer operateParent) {
		super(operateParent);
		initLayer();
	}

	private void initLayer() {
		select = mAudio.newSound(Application.Sounds.SELECT);
		add = mAudio.newSound(Application.Sounds.ADD);
		blenderSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "blender0.png", cacheList));
		blenderSprite.setPosition(240, 70);
		addChild(blenderSprite, 2);

		coverSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "blender1.png", cacheList));
		coverSprite.setPosition(230, 150);
		addChild(coverSprite, 5);
		
		milkSprite = new MKSprite(mTextureManagerUtil.createTexture(path + "ms_milk2.png", cacheList));
		milkSprite.setPosition(218, 176);
		addChild(milkSprite, 3);

		// 选择冰淇淋口味
		for (int i = 0; i < 3; i++) {
			// For i = 0 the images are icecreamicon/ui02_3-7.png (normal) and ui02_3-7_h.png
			// (selected). The selector passes i to chooseFlavor.
			flavorBtn[i] = Button.make(Sprite.make(mTextureManagerUtil.createTexture(ChoosePath + "ui02_3-" + (7 + i) + ".png", cacheList)),
					Sprite.make(mTextureManagerUtil.createTexture(ChoosePath + "ui02_3-" + (7 + i) + "_h.png", cacheList)), null, null, new TargetSelector(
							this, "chooseFlavor(int)", new Object[] { i }));
			// The buttons sit 135 apart, at x = 105, 240 and 375.
			flavorBtn[i].setPosition(i * 135 + 105, 710);
			addChild(flavorBtn[i], 3);
		}
		/* 冰淇淋容器 */
		bottleBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(path + "chocolateicecream0.png", cacheList)), null, null, null, this, "bottleOnClick");
		bottleBtn.setPosition(400, 491);
		addChild(bottleBtn, 4);
		// The container stays hidden until a flavour is chosen.
		bottleBtn.setVisible(false);
		ts = new TargetSelector(this, "fallingIce(float)", new Object[] { 1f });

		// Landing point for ball 0, 1 and 2, indexed by ballIndex.
		posx = new float[] { 211, 180, 250 };
		posy = new float[] { 250, 170, 110 };
	}

	/**
	 * 冰淇淋球下落
	 * 
	 * @param dt
	 */
	public void fallingIce(float dt) {
		ballIndex++;
		HomeActivity.playSound(add, HomeActivity.soundVoice);
		// With index 1 this loads images/makes/milkshake/chocolateicecreamball0.png.
		MKSprite iceBall = new MKSprite(mTextureManagerUtil.createTexture(path + names[index] + "icecreamball0.png", cacheList));
		iceBall.setPosition(211, 491);
		addChild(iceBall, 3);
		// The container shows frames 3, 4 and 5 as balls 0, 1 and 2 fall.
		bottleBtn.setTexture(mTextureManagerUtil.createTexture(path + names[index] + "icecream" + (ballIndex + 3) + ".png", cacheList), null, null, null);
		// Each ball starts at the container's resting spot (211, 491) and drops to its own slot.
		MoveTo down = MoveTo.make(0.6f, 211, 491, posx[ballIndex], posy[ballIndex]);
		iceBall.runAction(down);
		// The third ball ends the step. The timer is unscheduled first, so no fourth tick can read
		// posx[3].
		if (ballIndex == 2) {
			unschedule(ts);
			bottleBtn.setVisible(false);
			OperateEnd(new MilkshakeStep3(mOperateParent, names[index]));
		}
	}

	/**
	 * 选择冰淇淋口味动作
	 */
	public void chooseFlavor(int index) {
		HomeActivity.playSound(select, HomeActivity.soundVoice);
		bottleBtn.setTexture(mTextureManagerUtil.createTexture(path + names[index] + "icecream0.png", cacheList), null, null, null);
		if (!bottleBtn.isVisible())
		{
			bottleBtn.setVisible(true);
		}

		if (this.index == -1) {
			flavorBtn[index].setSelected(true);
			this.index = index;
		} else {
			// If the same flavour is chosen again, it is deselected and at once reselected, so it
			// stays on.
			flavorBtn[this.index].setSelected(false);
			flavorBtn[index].setSelected(true);

			this.index = index;
		}
	}

	/**
	 * 点击冰淇淋容器时
	 */
	public void bottleOnClick() {
		// Locking the flavour buttons keeps index fixed while the balls are falling.
		for (int i = 0; i < 3; i++) {
			flavorBtn[i].setEnabled(false);
		}
		bottleBtn.setEnabled(false);
		// The container slides from (400, 491) to (211, 491), the point where each ball starts.
		MoveTo move = MoveTo.make(0.7f, 400, 491, 211, 491);
		
		bottleBtn.runAction(move);
		
		move.setCallback(new Action.Callback() {
			
			public void onUpdate(int tag, float t) {
			}
			
			public void onStop(int tag) {
				// Frame 2 marks the container's arrival, before the ball frames 3 to 5.
				bottleBtn.setTexture(mTextureManagerUtil.createTexture(path + names[index] + "icecream2.png", cacheList), null,
						null, null);
				schedule(ts, 0.7f);
			}
			
			public void onStart(int tag) {
			}
		});
	}

	@Override
	public void resume(boolean refresh) {
		super.resume(refresh);

	}

	@Override
	public void End() {
		// The null checks guard dispose, although both sounds are created in initLayer.
		mTextureManagerUtil.recycle(cacheList, false);
		if (select != null)
			select.dispose();

		if (add != null)
			add.dispose();
	}
}
