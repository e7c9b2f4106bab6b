/*
 * Scraping step. A knife sprite is confined to the ice's bounding box and dragged over it, and
 * onMoveSprite reads progress from the move count the framework passes in. Every 15th move made
 * inside the box raises stage, swapping the ice to sc_ice2 and then sc_ice3. At stage 4 it shows
 * the ice for the shape chosen in SnowconeStep2 and moves on to SnowconeStep4.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

/**
 * Layer加入本身大小的UI（动画等），能操作本身大小的数据（滑动等）--》完成之后执行next（可选） 是步骤的基本单元
 */

public class SnowconeStep3 extends StepLayer {
	private MKSprite cupSprite;
	private MKSprite cupCoverSprite;
	private MKSprite iceSprite;
	private MKRectLimitSprite spoonSprite;

	private Sound ice;

	private String path = "images/makes/snowcone/";
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();

	/**
	 * Current ice frame, starting at 1 to match sc_ice1.png.
	 */
	private int stage = 1;

	private WYRect rect;

	public SnowconeStep3(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();
	}

	private void initLayer() {
		ice = mAudio.newSound(Application.Sounds.SCRAPE);

		cupSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_cup3_1.png", cacheList));
		cupSprite.setPosition(240, 300);
		addChild(cupSprite, 1);

		cupCoverSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_cup3_2.png", cacheList));
		cupCoverSprite.setPosition(240, 300);
		addChild(cupCoverSprite, 3);

		iceSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "sc_ice1.png", cacheList));
		iceSprite.setPosition(240, 300);
		addChild(iceSprite, 2);

		// Taken after the ice is positioned, in world coordinates. It both limits the knife and is
		// the area tested in onMoveSprite.
		rect = iceSprite.getBoundingBoxRelativeToWorld();

		spoonSprite = new MKRectLimitSprite(mTextureManagerUtil
				.createTexture(path + "sc_knife.png", cacheList), rect, false);
		spoonSprite.setAnchor(0.727f, 0.727f);
		spoonSprite.setPosition(240, 400);
		spoonSprite.setOnMKSpriteTouchListener(this);
		spoonSprite.setTag(101);
		// Tag 101 is the value onMoveSprite checks.
		addChild(spoonSprite, 4);
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int count,
			MotionEvent event) {
		if (tag == 101) {
			WYPoint point = spoonSprite.getAbsolutePosition();
			// Moves with the knife's anchor point outside rect neither play sound nor advance the
			// stage.
			if (rect.containsPoint(point)) {
				// Scrape sound on every 7th counted move. Both checks pass together at multiples
				// of 105.
				if (count % 7 == 0) {
					HomeActivity.playSound(ice, HomeActivity.soundVoice);
				}
				if (count % 15 == 0) {
					// Example: count 15 gives stage 2 and sc_ice2, 30 gives sc_ice3, and 45
					// reaches stage 4 and ends the step; any count that lands outside rect is
					// skipped.
					stage++;
					ParticleSystem pa = ParticleLoader.load("stars.plist");
					pa.setPosition(240, 295);
					addChild(pa, Integer.MAX_VALUE);

					if (stage <= 3) {
						iceSprite.setTexture(mTextureManagerUtil
								.createTexture(path + "sc_ice" + stage
										+ ".png", cacheList));
					} else if (stage == 4) {
						// Hides the knife and shows the shape's ice; shapeName "bear" loads
						// icebear.png.
						spoonSprite.setVisible(false);
						iceSprite.setTexture(mTextureManagerUtil
								.createTexture(path + "ice"
										+ Application.shapeName + ".png",
										cacheList));
						OperateEnd(new SnowconeStep4(mOperateParent));
					}
				}
			}
		}
	}

	/**
	 * 退出该步骤 调用该方法 之后执行下一个步骤
	 */
	@Override
	public void End() {
		// Recycles this step's textures and disposes the scrape sound.
		mTextureManagerUtil.recycle(cacheList, false);
		if (ice != null) {
			ice.dispose();
		}
	}
}
