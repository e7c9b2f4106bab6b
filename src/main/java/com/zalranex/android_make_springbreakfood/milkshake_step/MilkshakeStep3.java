/*
 * Lets the player pick a milkshake flavor and pour it into the blender, which already shows milk
 * and three ice cream balls. Picking an icon in the horizontal list calls onItemClick, which
 * stores the position in index and shows the bottle for that flavor. Tapping the bottle runs
 * bottleOnClick, which locks the list and the bottle, slides the bottle over the blender and then
 * grows the liquid stream. When the stream finishes, the chosen index is written to
 * Application.MILKSHAKESFLAVOR and the step hands over to MilkshakeStep4 with the same name.
 */
package com.zalranex.android_make_springbreakfood.milkshake_step;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.util.MyListAdapter;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class MilkshakeStep3 extends StepLayer implements MKScrollView.MKOnViewItemClick {

	/**
	 * Every texture this layer creates is registered here, so End can recycle all of them in one
	 * call.
	 */
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite blenderSprite, coverSprite, milkSprite, pouringSprite,
			liquidSprite;
	private MyListAdapter adapter;
	/**
	 * Field initializers run in order, so path is already set when iconPath and flavorPath are
	 * built from it.
	 */
	private String path = "images/makes/milkshake/", iconPath = path
			+ "icon_milkshakeflavor/", flavorPath = path
			+ "milkshakeflavor/";
	private MKListView listView;
	/**
	 * These arrays hold paired coordinates: ball i sits at (posx[i], posy[i]), so ball 0 is at
	 * (211, 250).
	 */
	private float[] posx, posy;
	private MKSprite[] iceCreamSprites = new MKSprite[3];
	private Button bottleBtn;
	/**
	 * Holds the chosen flavor position and stays -1 until onItemClick sets it.
	 */
	private int index = -1;
	/**
	 * Prefix for the ice cream ball file names; it is passed on unchanged to MilkshakeStep4.
	 */
	private String name;
	private Sound select, addWater;

	public MilkshakeStep3(BaseOperateLayer mOperateParent, String name) {
		super(mOperateParent);
		this.name = name;
		initLayer();
	}

	private void initLayer() {
		select = mAudio.newSound(Application.Sounds.SELECT);
		addWater = mAudio.newSound(Application.Sounds.ADDMILK);

		blenderSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blender0.png", cacheList));
		blenderSprite.setPosition(240, 70);
		// Blender is at z 2, milk and balls at 3, and the cover and list at 5, so the cover draws
		// over the blender contents.
		addChild(blenderSprite, 2);

		coverSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "blender1.png", cacheList));
		coverSprite.setPosition(230, 150);
		addChild(coverSprite, 5);

		milkSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "ms_milk2.png", cacheList));
		milkSprite.setPosition(218, 176);
		addChild(milkSprite, 3);

		posx = new float[] { 211, 180, 250 };
		posy = new float[] { 250, 170, 110 };

		for (int i = 0; i < 3; i++) {
			// All three balls use the same image, path + name + "icecreamball0.png".
			iceCreamSprites[i] = new MKSprite(mTextureManagerUtil.createTexture(
					path + name + "icecreamball0.png", cacheList));
			iceCreamSprites[i].setPosition(posx[i], posy[i]);
			addChild(iceCreamSprites[i], 3);
		}

		ArrayList<Texture2D> texList = new ArrayList<Texture2D>();
		ArrayList<Texture2D> texList_h = new ArrayList<Texture2D>();
		// The icon file numbers 0 to 3 are the same numbers that onItemClick and bottleOnClick put
		// into flavor file names; each icon also has a highlighted "_h" texture.
		for (int i = 0; i < 4; i++) {
			texList.add(mTextureManagerUtil.createTexture(iconPath
					+ "ui02_icon_milkshakeflavor" + i + ".png", cacheList));
			texList_h.add(mTextureManagerUtil.createTexture(iconPath
					+ "ui02_icon_milkshakeflavor" + i + "_h.png", cacheList));
		}
		listView = new MKListView();
		adapter = new MyListAdapter(texList, texList_h);
		listView.setSize(480, 138);
		listView.setHorizontal(true);
		listView.setPosition(0, 650);
		listView.setOnVewItemClick(this);
		listView.setAdapter(adapter);
		addChild(listView, 5);
		
		// The bottle starts with flavor 1's texture and stays hidden until onItemClick retextures
		// it and makes it visible.
		bottleBtn =  Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(flavorPath + "milkshakeflavor1_bottle1.png",
						cacheList)), null, null, null, this, "bottleOnClick");
		bottleBtn.setPosition(400, 491);
		addChild(bottleBtn, 3);
		bottleBtn.setVisible(false);
		
	}

	
	/**
	 * The button calls this through the selector string "bottleOnClick". Disabling the list and
	 * the bottle first keeps index from changing during the pour.
	 */
	public void bottleOnClick()
	{
		listView.setEnabled(false);
		bottleBtn.setEnabled(false);

		// The bottle slides from its rest spot (400, 491) to (211, 485) over 0.7 s, and the pour
		// starts only in onStop.
		MoveTo move = MoveTo.make(0.7f,400, 491, 211, 485);
		bottleBtn.runAction(move);
		move.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int tag, float t) {
			}

			@Override
			public void onStop(int tag) {
				HomeActivity.playSound(addWater,HomeActivity.soundVoice);
				bottleBtn.setTexture(mTextureManagerUtil.createTexture(flavorPath
						+ "milkshakeflavor"  +index+ "_bottle2.png", cacheList), null, null, null);
				
				pouringSprite = new MKSprite(mTextureManagerUtil
						.createTexture(flavorPath + "milkshakeflavor"
								+ index + "_pouring1.png", cacheList));
				pouringSprite.setPosition(230, 330);
				pouringSprite.setScaleY(1.5f);
				addChild(pouringSprite,3);
				
				liquidSprite = new MKSprite(mTextureManagerUtil
						.createTexture(flavorPath + "milkshakeflavor"
								+ index + "_pouring2.png", cacheList));
				// The top-centre anchor makes the scale from 0 to 1 grow the stream downward from
				// (225, 295).
				liquidSprite.setAnchor(0.5f,1);
				liquidSprite.setPosition(225, 295);
				liquidSprite.setScale(0);
				addChild(liquidSprite, 3);

				ScaleTo scale = ScaleTo.make(0.8f, 0, 1);
				liquidSprite.runAction(scale);
				scale.setCallback(new Action.Callback(){

					@Override
					public void onStart(int tag) {
						
					}

					@Override
					public void onStop(int tag) {

						pouringSprite.setVisible(false);
						bottleBtn.setVisible(false);	
						// The flavor must be stored before MilkshakeStep4 is built, because its
						// initLayer reads Application.MILKSHAKESFLAVOR.
						Application.MILKSHAKESFLAVOR = index;
						OperateEnd(new MilkshakeStep4(mOperateParent,name));
					}

					@Override
					public void onUpdate(int tag, float t) {
						
					}});

			}

			@Override
			public void onStart(int tag) {

			}
		});
	}

	/**
	 * Recycles every cached texture and disposes both sounds, checking each sound for null.
	 */
	@Override
	public void End() {

		mTextureManagerUtil.recycle(cacheList, false);
		if (select != null) {
			select.dispose();
		}
		if(addWater != null)
			addWater.dispose();
	}

	@Override
	public void onItemClick(int position, Button convertView) {
		HomeActivity.playSound(select,HomeActivity.soundVoice);
		bottleBtn.setTexture(mTextureManagerUtil.createTexture(flavorPath
				+ "milkshakeflavor" + position + "_bottle1.png", cacheList), null, null, null);
		if(!bottleBtn.isVisible())
			bottleBtn.setVisible(true);
		index = position;
	}
}
