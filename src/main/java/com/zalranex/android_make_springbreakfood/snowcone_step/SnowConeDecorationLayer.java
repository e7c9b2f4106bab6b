/*
 * Decoration stage after the flavor step: it moves the ice container into place, adds a cup and
 * turns grid picks into decorations. Fruit and toppers become MKRectLimitSprites given rect, but
 * only toppers are recorded in mEatSpriteInfos; backgrounds replace bgSprite and are remembered in
 * bgPath. next hands the container, the eatable infos and the background to a SonwConeEatLayer,
 * and reset restores the default background.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import com.zalranex.android_make_springbreakfood.layer.DecorationLayer;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class SnowConeDecorationLayer extends DecorationLayer{
	
	/**
	 * Area at 150,150 with size 300x270, passed to every fruit and topper sprite.
	 */
	private WYRect rect;
	
	/**
	 * 杯子精灵
	 */
	private MKSprite cupSprite;
	
	public SnowConeDecorationLayer() {
		initChildLayer();
	}
	
	
	private void initChildLayer() {
		// The cup moves from 310,80 in the flavor step to 240,200 here; shifting the container by
		// -70,120 keeps the ice (310,300 to 240,420) at the same offset above it.
		eatSpriteContainer.setPosition(-70, 120);
		//杯子
		cupSprite = new MKSprite(mTextureManagerUtil.createTexture("images/makes/snowcone/sc_cup4.png", cacheList));
		cupSprite.setPosition(240, 200);
		addChild(cupSprite, 3);
		rect = WYRect.make(150, 150, 300, 270);
	}
	
	@Override
	public void onGridViewItemClick(int position,String iconName) {
		super.onGridViewItemClick(position,iconName);
		
		// Default path: fruit at position 2 gives images/fruit/fruit2.png; backgrounds use the
		// ui02_ prefix and .jpg instead.
		String iPath = "images/"+iconName+"/"+iconName+position+".png";
		
		if(iconName.equals("fruit")){
			MKRectLimitSprite sp = new MKRectLimitSprite(mTextureManagerUtil.createTexture(iPath, cacheList), rect, false);
			sp.setPosition(240, 400);
			decorLayer.addChild(sp,5);
		}else if(iconName.equals("backgrounds")){
			iPath = "images/"+iconName+"/ui02_"+iconName+position+".jpg";
			bgPath=iPath;
			bgSprite.setTexture(mTextureManagerUtil.createTexture(iPath, cacheList));
		}else if(iconName.equals("toppers")){
			MKRectLimitSprite sp1 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(iPath, cacheList), rect, false);
			// Only toppers are made eatable and recorded for the eat layer; fruit sprites are not
			// recorded.
			sp1.setSpriteToEat(this);
			mEatSpriteInfos.add(sp1.getEsinfo());
			sp1.setPosition(240, 400);
			upDecorLayer.addChild(sp1,6);
		}
		
	}
	
	@Override
	public void initIconInfor(){
		bgPath = "images/ui/ui02_snowconebk.jpg";
		// The three arrays are parallel: entry i of each belongs to the same category tab.
		BaseApplication.listItems = new String[]{ path+"ui02_btn_extra.png",path+"ui02_btn_fruit.png",path+"ui02_btn_background.png"};
		BaseApplication.lvChooseItem = new String[]{ path+"ui02_btn_extra_h.png",path+"ui02_btn_fruit_h.png",path+"ui02_btn_background_h.png"};
		BaseApplication.currentCategory = new String[]{"toppers","fruit","backgrounds"};
	}
	
	@Override
	public void next(){
		super.next();	
		
		Texture2D texture = Texture2D.make("images/ui/eat.png").autoRelease();
		// Gets the ice container, the eat texture, the eatable toppers and the chosen background
		// path.
		SonwConeEatLayer eatLayer = new SonwConeEatLayer(eatSpriteContainer,texture, mEatSpriteInfos, bgPath);
		gameScene.addLayer(eatLayer, false);
		eatLayer.setGameScene(gameScene);
	}
	
	
	@Override
	public void reset() {
		super.reset();
		// Returns to the same default background that initIconInfor sets.
		bgPath = "images/ui/ui02_snowconebk.jpg";
		bgSprite.setTexture(mTextureManagerUtil.createTexture(bgPath, cacheList));
	}

}
