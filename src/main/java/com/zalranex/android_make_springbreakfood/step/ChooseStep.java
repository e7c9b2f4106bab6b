/*
 * Shows the dish-choice screen: a background, a leaf overlay and, between them, a horizontal list
 * of three choice buttons. The list starts 1116 units to the right and disabled. A scheduled tick
 * slides it left 10 units at a time until its offset reaches zero; it is then enabled and the tick
 * is cancelled. Tapping an item ends this step with the matching first step and notifies the
 * parent. End recycles every texture loaded here.
 */
package com.zalranex.android_make_springbreakfood.step;

import com.zalranex.android_make_springbreakfood.kabob_step.KabobStep1;
import com.zalranex.android_make_springbreakfood.milkshake_step.MilkshakeStep1;
import com.zalranex.android_make_springbreakfood.snowcone_step.SnowconeStep1;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class ChooseStep extends StepLayer implements MKScrollView.MKOnViewItemClick {

	/**
	 * Collects every texture this layer loads so that End can recycle them together.
	 */
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private String path = "images/ui/";
	private MKListView mListView;
	private String[] names;
	private TargetSelector ts;

	public ChooseStep(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();
	}

	private void initLayer() {
		// Order matters: the button image names are built from these, and onItemClick maps
		// positions 0, 1 and 2 to the steps in this same order.
		names = new String[] { "snowcone", "kabob", "milkshake" };
		MKSprite bgSprite = new MKSprite(
				mTextureManagerUtil.createTexture(path + "ui02_choose.jpg",
						cacheList));
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		this.addChild(bgSprite, 1);

		MKSprite grass = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "leaf .png", cacheList));
		grass.setAnchor(0, 0);
		grass.setPosition(0, 0);
		// Z-order 4 keeps this overlay above the list, which is added at z-order 2.
		this.addChild(grass, 4);

		ArrayList<Texture2D> list = new ArrayList<Texture2D>();
		for (int i = 0; i < names.length; i++) {
			list.add(mTextureManagerUtil.createTexture(
					"images/ui/choose_" + names[i] + ".png", cacheList));
		}

		MKTypeBtnAdapter adapter = new MKTypeBtnAdapter(list);
		mListView = new MKListView();
		mListView.setHorizontal(true);
		mListView.setVertical(false);
		mListView.setSize(480.0f, 758.0f);
		mListView.setSpace(175);
		mListView.setPosition(0, -100);
		mListView.setLeftMargin(50);
		mListView.setRightMargin(50);
		mListView.setAdapter(adapter);
		addChild(mListView, 2);
		mListView.setOnVewItemClick(this);
		// The list starts off-screen and slides in; it stays disabled until it has arrived
		mListView.setOffsetX(1116f);
		mListView.setEnabled(false);
		// Kept in a field so that moveListView can unschedule this same selector.
		ts=new TargetSelector(this, "moveListView(float)", new Object[] { 1.0f });
		this.schedule(ts,
				0.005f);
	}
	
	public void moveListView(float frequency){
		// Starting from 1116 at 10 per tick, the offset is 6 after 111 ticks and -4 after 112
		// ticks; the check below clamps it to 0.
		mListView.setOffsetX(mListView.getOffsetX() - 10);
		if(mListView.getOffsetX() <= 0){
			mListView.setOffsetX(0);
			mListView.setEnabled(true);
			this.unschedule(ts);
		}
	}

	@Override
	public void End() {
		mTextureManagerUtil.recycle(cacheList, false);
	}

	@Override
	public void onItemClick(int position, Button convertView) {
		if (position == 0) {
			OperateEnd(new SnowconeStep1(mOperateParent));
		} else if (1 == position) {
			OperateEnd(new KabobStep1(mOperateParent));
		} else if (2 == position) {
			OperateEnd(new MilkshakeStep1(mOperateParent));
		}
		// Runs after any click, including a position outside 0 to 2, which ends no step.
		mOperateParent.btnClick();
	}

}
