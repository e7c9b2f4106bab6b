// Stand-in for the maker's framework sprite: reports a tap released on it, and its moves, to its
// listener.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKSprite extends Sprite {
	public interface OnMKSpriteTouchListener {
		void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event);

		void onMoveSprite(MKSprite sprite, int tag, int movecount, MotionEvent event);
	}

	protected OnMKSpriteTouchListener onMKSpriteTouchListener;
	/** Moves since the last report, how many make a report, and the reports so far. */
	protected int count, movefrequency = 1, movecount;
	/** A touch went down on this sprite and is not yet released. */
	protected boolean isCompleteDown;

	public MKSprite(Texture2D tex) {
		super(tex);
	}

	public void setOnMKSpriteTouchListener(OnMKSpriteTouchListener listener) {
		onMKSpriteTouchListener = listener;
	}

	@Override
	public boolean isTouchEnabled() {
		return onMKSpriteTouchListener != null;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		isCompleteDown = true;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (onMKSpriteTouchListener != null) {
			movecount++;
			onMKSpriteTouchListener.onMoveSprite(this, getTag(), movecount, event);
		}
		return isCompleteDown;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		isCompleteDown = false;
		if (onMKSpriteTouchListener != null && isEnabled() && hitTest(event.getX(), event.getY()))
			onMKSpriteTouchListener.onClickUpSprite(this, getTag(), event);
		return true;
	}
}
