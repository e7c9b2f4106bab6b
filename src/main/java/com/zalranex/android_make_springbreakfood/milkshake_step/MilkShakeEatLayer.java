/*
 * Shows the milkshake's eat stage. It passes the eat container, eat shape, decoration records and
 * background path to EatLayer. It then redraws the cup base at z 1 and the cover at z 8 at (240,
 * 300), the same textures and spots as the decoration step, so the cup looks unchanged between the
 * two stages.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import com.zalranex.android_make_springbreakfood.layer.EatLayer;
import com.make.framework.sprtite.extend.EatSpriteInfo;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class MilkShakeEatLayer extends EatLayer {

	private MKSprite cupSprite;
	private MKSprite cupCoverSprite;

	public MilkShakeEatLayer(Sprite eatSprite, Texture2D eatShape, ArrayList<EatSpriteInfo> decoration, String path) {
		super(eatSprite, eatShape, decoration, path);
		
		initChildLayer();
	}

	private void initChildLayer() {
		
		cupSprite = new MKSprite(mTextureManagerUtil.createTexture("images/makes/milkshake/ms_cup_0.png", cacheList));
		cupSprite.setPosition(240, 300);
		addChild(cupSprite,1);
		
		cupCoverSprite = new MKSprite(mTextureManagerUtil.createTexture("images/makes/milkshake/ms_cup_1.png", cacheList));
		cupCoverSprite.setPosition(240, 300);
		addChild(cupCoverSprite,8);

	}
}
