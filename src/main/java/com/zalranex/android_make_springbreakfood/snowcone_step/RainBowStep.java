/*
 * Three-layer rainbow pour: each bottle tap fills the next of three shaded ice layers with the
 * flavor picked just before it. changeCount, raised by the base onClickUpSprite, chooses the
 * layer, which is then revealed. pouringFluid tints frames ice_(changeCount+1)_1 to _3 into that
 * layer. After each pour the list is enabled again for the next flavor; after the third pour, Next
 * is shown instead.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.DynamicSpriteFactory;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.ShadeSprite;
import com.make.framework.util.HSVUtils;
import com.wiyun.engine.opengl.Texture2D;

/**
 *彩虹步骤
 *
 */
public class RainBowStep extends ChooseColorStep {

	/**
	 * One layer per pour, indexed by changeCount from 0 to 2.
	 */
	private ShadeSprite[] shadeSprite=new ShadeSprite[3];
	public RainBowStep(BaseOperateLayer operateParent) {
		super(operateParent);
		// Runs after the base constructor's setup, so eatSpriteContainer already exists; it is a
		// separate private method, not an override.
		initLayer();
	}
	private void initLayer() {
		// 所有形状的冰
		for (int i = 0; i < 3; i++) {
			shadeSprite[i] = (ShadeSprite) DynamicSpriteFactory.getInstance().createDynamicSprite(
					 mTextureManagerUtil.createTexture(path+"ice_"+(i+1)+"_0.png", cacheList),
					 mTextureManagerUtil.createTexture(path+"shape/"+Application.shapeName+"2.png", cacheList),
					 4, 0.0f, 0.0f, 0.0f, 0.0f);
			shadeSprite[i].setPosition(310, 300);
			// z 5 places these layers above allShadeSprite (z 4); each stays hidden until its pour
			// starts.
			eatSpriteContainer.addChild(shadeSprite[i],5);
			shadeSprite[i].setVisible(false);
		}
		
	}
	
	@Override
	public void pouringFluid(float dt) {
		super.pouringFluid(dt);
		
		
		count++;
		
		//所有形状的冰
		Texture2D shadeTex = mTextureManagerUtil.createTexture(path+"ice_"+(changeCount+1)+"_"+count+".png", cacheList);
		shadeTex.loadTexture();
		Texture2D s = HSVUtils.applyHSB(shadeTex, hsv);
		Texture2D fluidTex;
		if(index==1){
			fluidTex = mTextureManagerUtil.createTexture(path+"sc_fluid"+count+"_g.png", cacheList);
		}else{
			Texture2D t2gray= mTextureManagerUtil.createTexture(path+"sc_fluid"+count+".png", cacheList);
			t2gray.loadTexture();
			fluidTex = HSVUtils.applyHSB(t2gray, fluidHsv);
		}
		fluidSprite.setTexture(fluidTex);
		shadeSprite[changeCount].getSrc().setTexture(s);
		shadeSprite[changeCount].getRenderTexture().beginRender();
		shadeSprite[changeCount].dst.visit();
		shadeSprite[changeCount].src.visit();
		shadeSprite[changeCount].getRenderTexture().endRender();
		shadeSprite[changeCount].saveDynamicTex();
		// The bottle is locked at the end of each pour until another list pick enables it through
		// onItemClick.
		if(count==3){
			unschedule(ts);
			listView.setEnabled(true);
			flavorSprite.setTexture(mTextureManagerUtil.createTexture(path+"SnowConeFlavor/snowconeflavor"+index+".png", cacheList));
			fluidSprite.setVisible(false);
			flavorSprite.setEnabled(false);
			count=0;
			// Only the third pour (changeCount 2) closes the step; earlier pours leave the list
			// enabled.
			if(changeCount==2){
				listView.setEnabled(false);
				nextButton.setVisible(true);
			}

		}

	}
	@Override
	public void onClickUpSprite(MKSprite sprite, int id, MotionEvent event) {
		// super increments changeCount first, so the layer revealed is the one the timer will
		// paint; after the third pour the bottle and the list stay locked, so changeCount can't
		// reach 3.
		super.onClickUpSprite(sprite,id, event);
		if(id==101){
			shadeSprite[changeCount].setVisible(true);
		}
		
		
	}
}
