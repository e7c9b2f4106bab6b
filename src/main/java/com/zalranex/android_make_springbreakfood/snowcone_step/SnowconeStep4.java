/*
 * Offers two buttons over a full-screen background: one hands over to RainBowStep, the other to
 * PlainStep, each followed by the parent's btnClick.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * Layer加入本身大小的UI（动画等），能操作本身大小的数据（滑动等）--》完成之后执行next（可选） 是步骤的基本单元
 */

public class SnowconeStep4 extends StepLayer {
	private MKSprite bgSprite;
	private Button rainbowButton;
	private Button plainButton;
	
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	
	private String path = "images/makes/snowcone/";
	
	public SnowconeStep4(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initLayer();	
	}
	
	private void initLayer(){
		bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/ui/ui02__beachfood.jpg", cacheList));
		// Anchoring at the corner and placing it at 0,0 lays the image out from the screen origin.
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite, 1);
		
		rainbowButton = Button.make(Sprite.make(mTextureManagerUtil.createTexture(path+"rainbow4.png", cacheList)),
				null, null, null, this, "rainbowClick");
		rainbowButton.setPosition(140, 400);
		addChild(rainbowButton, 3);
		
		plainButton = Button.make(Sprite.make(mTextureManagerUtil.createTexture(path+"plain4.png", cacheList)),
				null, null, null, this, "plainClick");
		plainButton.setPosition(340, 170);
		addChild(plainButton, 3);
	}
	
	public void rainbowClick(){
		OperateEnd(new RainBowStep(mOperateParent));
		mOperateParent.btnClick();
	}
	
	public void plainClick(){
		OperateEnd(new PlainStep(mOperateParent));
		mOperateParent.btnClick();
	}

	@Override
	public void End() {
		// Only textures are owned here, so recycling cacheList is all the cleanup needed.
		mTextureManagerUtil.recycle(cacheList, false);
		
	}

}
