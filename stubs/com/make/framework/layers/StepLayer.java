// Stand-in for the maker's framework step: a layer of the operate layer that hears its sprites'
// taps and moves, and ends through OperateEnd or OperateEndToDecoration.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.make.framework.sprtite.extend.MKSprite;

public abstract class StepLayer extends BaseLayer implements MKSprite.OnMKSpriteTouchListener {
	protected BaseOperateLayer mOperateParent;

	public StepLayer(BaseOperateLayer mOperateParent) {
		this.mOperateParent = mOperateParent;
	}

	/** This step has finished; next follows when the next button is tapped. */
	public void OperateEnd(StepLayer next) {
		mOperateParent.OperateEnd(next);
	}

	/** The making has finished; the layer takes the operate layer's place. */
	public void OperateEndToDecoration(BaseLayer layer) {
		mOperateParent.OperateEndToDecoration(layer);
	}

	/** The step is left: it lets go of its textures and sounds. */
	public abstract void End();

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int movecount, MotionEvent event) {
	}
}
