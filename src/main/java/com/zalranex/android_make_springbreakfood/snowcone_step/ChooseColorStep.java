/*
 * Runs the snow-cone flavor step. A horizontal list of six flavor icons chooses which bottle is
 * shown, and tapping the bottle (tag 101) starts a timed pour whose frames subclasses draw in
 * pouringFluid. onItemClick stores the picked position in index and enables the bottle.
 * onClickUpSprite locks the list and the bottle, bumps changeCount, reads the ice and fluid colors
 * for index from two HSV XML files, and schedules ts. The cup's ice layers live under
 * eatSpriteContainer, which nextClick hands to Application before moving on to
 * SnowConeDecorationLayer. Every texture goes into cacheList so End can recycle them together.
 */
package com.zalranex.android_make_springbreakfood.snowcone_step;

import android.view.MotionEvent;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.util.ChooseAdapter;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.DynamicSpriteFactory;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.ShadeSprite;
import com.make.framework.util.HSVUtils;
import com.make.framework.util.HsvXmlReader;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * 选择颜色步骤基类
 *
 */
public class ChooseColorStep extends StepLayer implements MKScrollView.MKOnViewItemClick{
	protected String path = "images/makes/snowcone/";
	protected MKSprite bgSprite,fluidSprite,cupSprite,flavorSprite;
	protected ShadeSprite allShadeSprite;
	protected Button nextButton;
	/**
	 * Every texture this step and its subclasses create is registered here, so End can free them
	 * all in one call.
	 */
	protected ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	protected Sprite eatSpriteContainer;//可吃区容器
	/**
	 * Ice tint for the chosen flavor, read from schsv.xml at index; subclasses apply it to each
	 * ice frame.
	 */
	protected float[] hsv;
	/**
	 * Tint for the pouring fluid, read from jamhsv.xml at index; it is not applied when index is
	 * 1, which has pre-colored frames.
	 */
	protected float[] fluidHsv;
	private Sound select;//单击音效
	private ChooseAdapter adapter;
	protected MKListView listView;
	protected TargetSelector ts;
	/**
	 * List position of the selected flavor, or -1 before the first pick; onItemClick uses -1 to
	 * skip deselecting an earlier icon, and both HSV lists are read at this position.
	 */
	protected int index=-1;
	/**
	 * Pour frame counter, raised by the subclasses' pouringFluid from 1 to 3 and set back to 0
	 * after the last frame.
	 */
	protected int count=0;
	/**
	 * Number of pours started minus one: each bottle tap increments it, so the first pour sees 0.
	 */
	protected int changeCount=-1;
	
	
	public ChooseColorStep(BaseOperateLayer operateParent) {
		super(operateParent);
		initLayer();
	}

	@Override
	public void resume(boolean isHaveResult) {
		super.resume(isHaveResult);
		
	}

	/**
	 * 初始化一些数据
	 */
	private void initLayer() {
		select = mAudio.newSound(Application.Sounds.SELECT);
		// Next stays hidden until a subclass finishes pouring; its click is routed by name to
		// nextClick.
		nextButton  = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_next.png", cacheList)), null, null, null, this, "nextClick");
		nextButton.setPosition(430, 400);
		addChild(nextButton,20);
		nextButton.setVisible(false);
		
		// Transparent full-screen node that holds the ice layers, so they can be passed on to the
		// later layers as one unit.
		eatSpriteContainer = Sprite.make(mTextureManagerUtil.createTexture("images/ui/transparent.png", cacheList));
		eatSpriteContainer.setContentSize(BaseApplication.BASE_WIDTH, BaseApplication.BASE_HEIGHT);
		eatSpriteContainer.setAnchor(0, 0);
		eatSpriteContainer.setPosition(0, 0);
		addChild(eatSpriteContainer,5);
		
		//默认背景
		bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/ui/ui02_sc_background.jpg", cacheList));
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite,1);
		//杯子
		cupSprite = new MKSprite(mTextureManagerUtil.createTexture(path+"sc_cup4.png", cacheList));
		cupSprite.setPosition(310, 80);
		addChild(cupSprite,3);
		//冰
		flavorSprite = new MKSprite(mTextureManagerUtil.createTexture(path+"snowconeflavor/snowconeflavor0.png", cacheList));
		flavorSprite.setPosition(130, 300);
		flavorSprite.setOnMKSpriteTouchListener(this);
		flavorSprite.setTag(101);
		addChild(flavorSprite,2);
		// The bottle can't be seen or tapped until a flavor is picked in onItemClick.
		flavorSprite.setEnabled(false);
		flavorSprite.setVisible(false);
		//液体
		fluidSprite = new MKSprite(mTextureManagerUtil.createTexture(path+"sc_fluid1.png", cacheList));
		fluidSprite.setAnchor(0, 0);
		fluidSprite.setPosition(0, 0);
		// The fluid is a child of the bottle, anchored at its origin, so it moves and shows with
		// it.
		flavorSprite.addChild(fluidSprite);
		fluidSprite.setVisible(false);
		//所有形状的冰
		allShadeSprite = (ShadeSprite) DynamicSpriteFactory.getInstance().createDynamicSprite(
				 mTextureManagerUtil.createTexture(path+"ice_4_0.png", cacheList),
				 mTextureManagerUtil.createTexture(path+"shape/"+Application.shapeName+"2.png", cacheList),
				 4, 0.0f, 0.0f, 0.0f, 0.0f);
		// allShadeSprite combines the base ice frame with the shape image for
		// Application.shapeName; because it sits in eatSpriteContainer, later stages keep it.
		allShadeSprite.setPosition(310, 300);
		eatSpriteContainer.addChild(allShadeSprite,4);
		//候选面板
		ArrayList<Texture2D> uSpriteTexture =new ArrayList<Texture2D>();
		ArrayList<Texture2D> sSpriteTexture = new ArrayList<Texture2D>();
		// Six flavors, each with a normal and a highlighted icon; the list position doubles as the
		// flavor number in texture paths and HSV lookups.
		for (int i = 0; i < 6; i++) {
			uSpriteTexture.add(mTextureManagerUtil.createTexture(path+"icon_snowconeflavor/ui02_icon_snowconeflavor"+i+".png", cacheList));
			sSpriteTexture.add(mTextureManagerUtil.createTexture(path+"icon_snowconeflavor/ui02_icon_snowconeflavor"+i+"_h.png", cacheList));
		}
		adapter = new ChooseAdapter(uSpriteTexture, sSpriteTexture);
		listView = new MKListView();
		listView.setAnchor(0, 0);
		listView.setPosition(0, 650);
		listView.setSize(480, 121);
		listView.setHorizontal(true);
		listView.setSpace(15);
		listView.setOnVewItemClick(this);
		listView.setAdapter(adapter);
		addChild(listView,10);
		//定时器
		ts =new TargetSelector(this, "pouringFluid(float)", new Object[]{1.0});
	}
	
	public void nextClick() {
		// The container is stored in Application and detached with cleanup false, so the next
		// layer can reuse the same ice nodes.
		Application.eatSpriteContainer = eatSpriteContainer;
		removeChild(eatSpriteContainer, false);
		OperateEndToDecoration(new SnowConeDecorationLayer());
		mOperateParent.btnClick();
	}
	
	@Override
	public void onClickUpSprite(MKSprite sprite, int id, MotionEvent event) {
		// Tag 101 is the bottle; the bottle and the list are disabled first, so no new flavor or
		// second pour can start mid-pour.
		if(id==101){
			sprite.setEnabled(false);
			listView.setEnabled(false);
			
			//中间那一层
			changeCount++;
			//所有外圈颜色
			hsv=HsvXmlReader.getHsvFromXml(context,"schsv.xml").get(index);
			// Both lists are read at the flavor's position, so each XML needs an entry for every
			// icon index from 0 to 5.
			fluidHsv=HsvXmlReader.getHsvFromXml(context, "jamhsv.xml").get(index);
			Texture2D fluidTex;
			// Flavor 1 uses the ready-colored _g fluid frame; the others load the gray sc_fluid
			// frame and tint it with fluidHsv.
			if(index==1){
				fluidTex = mTextureManagerUtil.createTexture(path+"sc_fluid1_g.png", cacheList);
			}else{
				Texture2D t2gray= mTextureManagerUtil.createTexture(path+"sc_fluid1.png", cacheList);
				t2gray.loadTexture();
				fluidTex = HSVUtils.applyHSB(t2gray, fluidHsv);
			}
			// Shows the first fluid frame at once, before the first timer tick.
			fluidSprite.setTexture(fluidTex);
			fluidSprite.setVisible(true);
			//外圈
			flavorSprite.setTexture(mTextureManagerUtil.createTexture(path+"SnowConeFlavor/snowconeflavor"+index+"_0.png", cacheList));
			// ts calls pouringFluid through a method-name string, so renaming that method would
			// stop the pour; 0.5 is passed as the schedule interval.
			schedule(ts, 0.5f);
		}
	}
	/**
	 * Empty hook run by ts; subclasses draw the pour frames here.
	 */
	public void pouringFluid(float dt){};
	
	/**
	 * 返回时如果层倒退自动删除内存
	 */
	@Override
	public void End(){
		// Recycles every cached texture and frees the click sound when the step is left.
		mTextureManagerUtil.recycle(cacheList, false);
		
		if(select!=null){
			select.dispose();
		}
	}
	@Override
	public void onItemClick(int position, Button convertView) {
		//声音
		 HomeActivity.playSound(select, HomeActivity.soundVoice);
		  // Picking any flavor makes the bottle tappable again, which is how a new pour becomes
		  // possible after the last one ends.
		  if(!flavorSprite.isEnabled()){
			  flavorSprite.setEnabled(true);
			}
		if(index==-1){
			convertView.setSelected(true);
			index=position;
			flavorSprite.setTexture(mTextureManagerUtil.createTexture(path+"SnowConeFlavor/snowconeflavor"+position+".png", cacheList));
			if(flavorSprite.isVisible()==false){
				flavorSprite.setVisible(true);
			}
		}else{
			// Later picks clear the highlight of the earlier icon, found through the list's node
			// cache at the old index.
			listView.nodeCache.get(index).setSelected(false);
			convertView.setSelected(true);
			flavorSprite.setTexture(mTextureManagerUtil.createTexture(path+"SnowConeFlavor/snowconeflavor"+position+".png", cacheList));
			// index keeps the last pick even after a pour, so the next pick still deselects that
			// icon.
			index=position;
		}
		
	}

}
