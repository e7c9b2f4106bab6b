// Stand-in for the maker's framework draggable sprite: it follows the finger with its position
// kept inside a rectangle of its parent's space, and can describe itself for the eat layer.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.make.framework.layers.BaseLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MKRectLimitSprite extends MKSprite {
	private WYRect rect;
	/** Whether the whole sprite, not only its position, stays inside the rectangle. */
	private boolean wholeInside;
	private float offsetX, offsetY;
	private EatSpriteInfo esinfo;

	public MKRectLimitSprite(Texture2D tex, WYRect rect, boolean wholeInside) {
		super(tex);
		this.rect = rect;
		this.wholeInside = wholeInside;
	}

	@Override
	public boolean isTouchEnabled() {
		return true;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		offsetX = event.getX() - getPositionX();
		offsetY = event.getY() - getPositionY();
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		float mx = wholeInside ? getWidth() / 2 : 0, my = wholeInside ? getHeight() / 2 : 0;
		setPosition(Math.max(rect.x + mx, Math.min(rect.x + rect.width - mx, event.getX() - offsetX)),
				Math.max(rect.y + my, Math.min(rect.y + rect.height - my, event.getY() - offsetY)));
		return super.wyTouchesMoved(event);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		if (esinfo != null) {
			esinfo.x = x;
			esinfo.y = y;
		}
	}

	/** From now on the sprite can be eaten: its info follows where it stands in the layer. */
	public void setSpriteToEat(BaseLayer layer) {
		esinfo = new EatSpriteInfo();
		esinfo.texture = getTexture();
		esinfo.x = getPositionX();
		esinfo.y = getPositionY();
	}

	public EatSpriteInfo getEsinfo() {
		return esinfo;
	}
}
