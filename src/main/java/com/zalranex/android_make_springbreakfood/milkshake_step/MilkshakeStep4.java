/*
 * Runs the blending animation for the flavor stored in Application.MILKSHAKESFLAVOR by the
 * previous step. Tapping the power button runs btnOnClick, which hides the juice and the balls,
 * shows the first blend frame, loops the blender music and schedules mix every 1.2 s. Each mix
 * tick shows the next blend frame. On the fourth tick it stops the music, unschedules itself and
 * moves on to MilkshakeStep5. pause and resume keep the music in step with the layer.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.make.framework.audio.Music;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class MilkshakeStep4 extends StepLayer {

	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite blenderSprite, coverSprite, juiceSprite, milkSprite, lidSprite;
	private String path = "images/makes/milkshake/", flavorPath = path
			+ "milkshakeflavor/";
	private MKSprite[] iceCreamSprites = new MKSprite[3];
	private Button buttonBtn;
	/**
	 * Counts mix ticks from 0, and after each increment it is also the blend frame number.
	 */
	private int index = 0;
	private TargetSelector ts;
	private String name;
	private Music blender;

	public MilkshakeStep4(BaseOperateLayer mOperateParent, String name){
		super(mOperateParent);
		this.name = name;
		initLayer();
	}

	private void initLayer() {
		blenderSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blender2.png", cacheList));
		blenderSprite.setPosition(240, 230);
		addChild(blenderSprite, 1);
		
		// Music rather than Sound, because btnOnClick plays it looping until mix stops it.
		blender = mAudio.newMusic(Application.Sounds.BLENDER);
		
		float[] posx = new float[] { 211, 195, 250 };
		float[] posy = new float[] { 350, 295, 255 };
		
		juiceSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "xiao" + Application.MILKSHAKESFLAVOR + ".png", cacheList));
		juiceSprite.setPosition(87, 310);
		// Juice, milk, cover, lid and button are children of blenderSprite, so their positions are
		// relative to it, while the ice cream balls are placed on the layer itself.
		blenderSprite.addChild(juiceSprite, 4);

		milkSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "ms_milk3.png", cacheList));
		milkSprite.setPosition(85, 270);
		blenderSprite.addChild(milkSprite, 3);

		for (int i = 0; i < 3; i++) {
			iceCreamSprites[i] = new MKSprite(mTextureManagerUtil.createTexture(
					path + name + "icecreamball1.png", cacheList));
			iceCreamSprites[i].setPosition(posx[i], posy[i]);
		
			addChild(iceCreamSprites[i], 3);
		}

		coverSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blender3.png", cacheList));
		coverSprite.setPosition(92.5f, 240);
		blenderSprite.addChild(coverSprite, 5);
		
		lidSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blenderlid2.png", cacheList));
		lidSprite.setPosition(88, 371);
		blenderSprite.addChild(lidSprite, 4);
		
		buttonBtn =  Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(path
						+ "ms_on0.png",
						cacheList)), null, null, null, this, "btnOnClick");
		buttonBtn.setPosition(58, 70);
		blenderSprite.addChild(buttonBtn, 2);
		
		// Scheduled while blending; advances the blend frames
		ts = new TargetSelector(this,"mix(float)",new Object[]{1.0});
	}
	
	/**
	 * Worked timing: btnOnClick already shows _blend1, then the ticks show _blend1, _blend2,
	 * _blend3 and _blend4 in turn. The first frame therefore stays about 2.4 s, and the step ends
	 * about 4.8 s after the tap. The float argument is not read.
	 */
	public void mix(float t)
	{
		index++;
		milkSprite.setTexture(mTextureManagerUtil.createTexture(flavorPath
				+ "milkshakeflavor" + Application.MILKSHAKESFLAVOR + "_blend" + index  +".png",cacheList));
		// The exact check on 4 ends the step on the fourth tick, after which the schedule is
		// removed and mix is not called again.
		if(index == 4)
		{
			blender.stop();
			unschedule(ts);
			buttonBtn.setTexture(mTextureManagerUtil
					.createTexture(path + "ms_on0.png",cacheList), null, null, null);
			OperateEnd(new MilkshakeStep5(mOperateParent));
		}
	}

	public void btnOnClick()
	{
		// Disabling the button first keeps a second tap from scheduling ts again.
		buttonBtn.setEnabled(false);
		juiceSprite.setVisible(false);
		for(int i = 0; i < 3;i++)
		{
			iceCreamSprites[i].setVisible(false);
		}
		milkSprite.setTexture(mTextureManagerUtil.createTexture(flavorPath
				+ "milkshakeflavor" + Application.MILKSHAKESFLAVOR + "_blend1" +".png",cacheList));
		buttonBtn.setTexture(mTextureManagerUtil
				.createTexture(path + "ms_on1.png",cacheList), null, null, null);
		schedule(ts, 1.2f);
		
		HomeActivity.playMusic(blender,true,HomeActivity.soundVoice);
	}
	
	@Override
	public void resume(boolean onStackTop) {
		// Restarts the music only if it is paused, so a blender that was never started or has
		// already stopped stays silent.
		if (blender != null && blender.isPause()) {
			blender.play();
		}
		super.resume(onStackTop);
	}
	
	@Override
	public void pause() {
		if (blender != null && blender.isPlaying()) {
			blender.pause();
		}
		super.pause();
	}

	@Override
	public void End() {

		// Recycles the cached textures and disposes the blender music.
		mTextureManagerUtil.recycle(cacheList, false);
		if (blender != null) {
			blender.dispose();
		}

	}

}
