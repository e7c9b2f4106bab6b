/*
 * Runs the milkshake decoration step. It draws an empty cup at (240, 300), with its base at z 1
 * and its cover at z 8. Tapping a grid item loads that category's image as a sprite held inside
 * rect. Fruit and candy go on decorLayer at z 5. Toppers go on upDecorLayer at z 6 and are also
 * recorded as edible. next() hands the eat container, an eat-shape texture, those edible records
 * and bgPath to a new MilkShakeEatLayer. initIconInfor sets the background and three category
 * tabs.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import com.zalranex.android_make_springbreakfood.layer.DecorationLayer;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MilkShakeDecorationLayer extends DecorationLayer {

	private MKSprite cupSprite;
	private MKSprite cupCoverSprite;
	private WYRect rect;
	public MilkShakeDecorationLayer() {
		
		initChildLayer();
	}

	private void initChildLayer() {

		eatSpriteContainer.setPosition(70, 80); //可食用物体位置

		cupSprite = new MKSprite(mTextureManagerUtil.createTexture("images/makes/milkshake/ms_cup_0.png", cacheList));
		cupSprite.setPosition(240, 300);
		addChild(cupSprite,1);
		
		// Built once and passed to every decoration sprite created in onGridViewItemClick.
		rect = WYRect.make(100, 150, 280, 400);
		cupCoverSprite = new MKSprite(mTextureManagerUtil.createTexture("images/makes/milkshake/ms_cup_1.png", cacheList));
		cupCoverSprite.setPosition(240, 300);
		// The cover uses the same position as the base, so the two images line up as one cup.
		addChild(cupCoverSprite,8);
		
	}

	@Override
	public void onGridViewItemClick(int position, String categoriesName) {
		super.onGridViewItemClick(position, categoriesName);
		
		// The path is built from the category and the grid position: "candy" at position 2 gives
		// "images/candy/candy2.png".
		String imgPath = "images/"+categoriesName+"/"+categoriesName+position+".png";
		
		// Any other category name adds nothing, although the super call above has already run.
		if (categoriesName.equals("fruit")) {
			
			MKRectLimitSprite fruSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(imgPath, cacheList),rect ,false);
			fruSprite.setPosition(240, 300);
			decorLayer.addChild(fruSprite,5);
		}else if(categoriesName.equals("candy"))
		{

			MKRectLimitSprite candy = new MKRectLimitSprite(mTextureManagerUtil.createTexture(imgPath, cacheList),rect,false);
			candy.setPosition(240, 300);
			decorLayer.addChild(candy,5);
			
		}
		else if(categoriesName.equals("toppers"))
		{
			
			MKRectLimitSprite toppers = new MKRectLimitSprite(mTextureManagerUtil.createTexture(imgPath, cacheList),rect,false);
			
			// Only toppers register this layer as their eater, and only toppers add their
			// EatSpriteInfo to mEatSpriteInfos, so fruit and candy never reach the eat layer's
			// list.
			toppers.setSpriteToEat(this);
			mEatSpriteInfos.add(toppers.getEsinfo());
			
			toppers.setPosition(240, 300);
			upDecorLayer.addChild(toppers,6);

		}
		
	}

	@Override
	public void next() {
		super.next();
		Texture2D eatShape = Texture2D.make("images/ui/eat.png").autoRelease(); // 吃的形状，和预留空间相当
		// bgPath is the value set in initIconInfor, so the eat layer reuses the milkshake
		// background.
		MilkShakeEatLayer eatLayer = new MilkShakeEatLayer(eatSpriteContainer, eatShape, mEatSpriteInfos, bgPath);
		gameScene.addLayer(eatLayer, false);
		// The layer is added to the scene first and then given the scene reference.
		eatLayer.setGameScene(gameScene);
		
	}
	@Override
	public void initIconInfor() {

		bgPath = "images/ui/ui02_milkshakebk.jpg";
		
		// The three arrays are matched by index: tab 0 is "toppers" and uses ui02_btn_extra.png
		// and its _h highlight, tab 1 is candy, and tab 2 is fruit.
		BaseApplication.currentCategory = new String[]{"toppers","candy","fruit"};
		BaseApplication.listItems = new String[] { path + "ui02_btn_extra.png", path + "ui02_btn_candy.png", path + "ui02_btn_fruit.png" };
		BaseApplication.lvChooseItem = new String[] { path + "ui02_btn_extra_h.png", path + "ui02_btn_candy_h.png", path + "ui02_btn_fruit_h.png"};
	}
}
