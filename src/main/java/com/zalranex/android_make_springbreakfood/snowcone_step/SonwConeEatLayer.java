/*
 * Adds a cup image at 240,200, z 3, on top of the eating scene the base EatLayer builds. It uses
 * the inherited mTextureManagerUtil and cacheList, so the cup texture is tracked in the same list
 * as the base class's textures.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import com.zalranex.android_make_springbreakfood.layer.EatLayer;
import com.make.framework.sprtite.extend.EatSpriteInfo;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class SonwConeEatLayer extends EatLayer {
	private MKSprite cupSprite;
	
	public SonwConeEatLayer(Sprite eatSprite, Texture2D eatShape,
			ArrayList<EatSpriteInfo> decoration, String bgPath) {
		super(eatSprite, eatShape, decoration, bgPath);
		// Runs after super so the inherited texture helper and cacheList are already set up.
		initChildLayer();
	}
	
	private void initChildLayer(){
		cupSprite = new MKSprite(mTextureManagerUtil.createTexture("images/makes/snowcone/sc_cup4.png", cacheList));
		cupSprite.setPosition(240, 200);
		addChild(cupSprite, 3);
	}
}
