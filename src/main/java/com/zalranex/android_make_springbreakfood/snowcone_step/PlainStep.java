/*
 * Single-color pour: each timer tick advances count, tints the ice frame ice_4_count and the
 * matching fluid frame, and repaints allShadeSprite's render texture with them, ending the step
 * after frame 3.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.util.HSVUtils;
import com.wiyun.engine.opengl.Texture2D;

/**
 *空白步骤 
 *
 */
public class PlainStep extends ChooseColorStep {
	
	
	public PlainStep(BaseOperateLayer operateParent) {
		super(operateParent);
	}

	@Override
	public void pouringFluid(float dt) {
		super.pouringFluid(dt);
		// Frames run from 1 to 3; with count 2, the tick loads ice_4_2.png and sc_fluid2.png.
		count++;
		
		//所有形状的冰
		Texture2D shadeTex = mTextureManagerUtil.createTexture(path+"ice_4_"+count+".png", cacheList);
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
		allShadeSprite.getSrc().setTexture(s);
		// Draws the shape (dst) and then the tinted ice (src) into the render texture, then saves
		// the result.
		allShadeSprite.getRenderTexture().beginRender();
		allShadeSprite.dst.visit();
		allShadeSprite.src.visit();
		allShadeSprite.getRenderTexture().endRender();
		allShadeSprite.saveDynamicTex();
		
		// After frame 3 the timer stops and the bottle is locked, and the list ends up disabled,
		// so only Next remains.
		if(count==3){
			unschedule(ts);
			listView.setEnabled(true);
			flavorSprite.setTexture(mTextureManagerUtil.createTexture(path+"SnowConeFlavor/snowconeflavor"+index+".png", cacheList));
			fluidSprite.setVisible(false);
			flavorSprite.setEnabled(false);
			count=0;
			listView.setEnabled(false);
			nextButton.setVisible(true);
		}
	}
}
