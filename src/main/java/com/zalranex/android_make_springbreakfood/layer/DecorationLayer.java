package com.zalranex.android_make_springbreakfood.layer;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.util.MyListAdapter;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.EatSpriteInfo;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * Decoration of the finished food. Subclasses place the food and the cup, and add the items in
 * onGridViewItemClick: decorLayer lies between a cup and its cover, upDecorLayer above all.
 */
public abstract class DecorationLayer extends BaseLayer implements MKScrollView.MKOnViewItemClick {
	protected String path = "images/ui/";
	protected String bgPath;
	protected ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	protected ArrayList<EatSpriteInfo> mEatSpriteInfos = new ArrayList<EatSpriteInfo>();
	protected MKSprite bgSprite;
	protected Sprite eatSpriteContainer;
	protected Layer decorLayer, upDecorLayer;
	private MKListView categoryList, itemList;
	private MyListAdapter categoryAdapter;
	/**
	 * Index of the category whose items are listed, -1 while none is.
	 */
	private int category = -1;
	private Sound add, reset;

	public DecorationLayer() {
		initIconInfor();
		initLayer();
	}

	/**
	 * Sets bgPath and the categories with their button images (BaseApplication.currentCategory,
	 * listItems, lvChooseItem).
	 */
	public abstract void initIconInfor();

	private void initLayer() {
		add = mAudio.newSound(Application.Sounds.ADD);
		reset = mAudio.newSound(Application.Sounds.RESET);

		bgSprite = new MKSprite(mTextureManagerUtil.createTexture(bgPath, cacheList));
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite, 0);

		// The food made in the steps; z 4 puts it over a snow cone cup and under a milkshake cover.
		eatSpriteContainer = Application.eatSpriteContainer;
		addChild(eatSpriteContainer, 4);

		decorLayer = new Layer();
		addChild(decorLayer, 5);
		upDecorLayer = new Layer();
		addChild(upDecorLayer, 9);

		ArrayList<Texture2D> texList = new ArrayList<Texture2D>();
		ArrayList<Texture2D> texList_h = new ArrayList<Texture2D>();
		for (int i = 0; i < BaseApplication.listItems.length; i++) {
			texList.add(mTextureManagerUtil.createTexture(BaseApplication.listItems[i], cacheList));
			texList_h.add(mTextureManagerUtil.createTexture(BaseApplication.lvChooseItem[i], cacheList));
		}
		categoryAdapter = new MyListAdapter(texList, texList_h);
		categoryList = new MKListView();
		categoryList.setHorizontal(true);
		categoryList.setSize(480, 110);
		categoryList.setPosition(0, 690);
		categoryList.setLeftMargin(20);
		categoryList.setSpace(20);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnVewItemClick(this);
		addChild(categoryList, 10);

		itemList = new MKListView();
		itemList.setHorizontal(true);
		itemList.setSize(480, 100);
		itemList.setPosition(0, 580);
		itemList.setLeftMargin(20);
		itemList.setSpace(20);
		itemList.setVisible(false);
		addChild(itemList, 10);
		itemList.setOnVewItemClick(new MKScrollView.MKOnViewItemClick() {
			@Override
			public void onItemClick(int position, Button convertView) {
				onGridViewItemClick(position, BaseApplication.currentCategory[category]);
			}
		});

		Button resetBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(path
				+ "ui02_btn_reset.png", cacheList)), null, null, null, this, "reset");
		resetBtn.setPosition(60, 400);
		addChild(resetBtn, 10);

		Button nextBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(
				"images/homeUI/ui02_btn_next.png", cacheList)), null, null, null, this, "next");
		nextBtn.setPosition(430, 400);
		addChild(nextBtn, 10);
	}

	/**
	 * A tap on a category lists its items; a second tap on it closes the list.
	 */
	@Override
	public void onItemClick(int position, Button convertView) {
		if (category == position) {
			category = -1;
			itemList.setVisible(false);
			return;
		}
		category = position;
		String name = BaseApplication.currentCategory[position];
		ArrayList<Texture2D> items = new ArrayList<Texture2D>();
		Integer count = Application.type_icons.get(name);
		for (int i = 0; count != null && i < count; i++) {
			items.add(mTextureManagerUtil.createTexture("images/" + name + "/" + name + i + ".png", cacheList));
		}
		itemList.setOffsetX(0);
		itemList.setAdapter(new MKTypeBtnAdapter(items));
		itemList.setVisible(true);
	}

	/**
	 * The item at position of the category was tapped; subclasses add it.
	 */
	public void onGridViewItemClick(int position, String iconName) {
		HomeActivity.playSound(add, HomeActivity.soundVoice);
	}

	/**
	 * Removes every added item and forgets what was edible.
	 */
	public void reset() {
		HomeActivity.playSound(reset, HomeActivity.soundVoice);
		decorLayer.removeAllChildren(true);
		upDecorLayer.removeAllChildren(true);
		mEatSpriteInfos.clear();
	}

	/**
	 * Decorating is done; subclasses put their eat layer over this one.
	 */
	public void next() {
		categoryAdapter.click();
		category = -1;
		itemList.setVisible(false);
	}

	@Override
	protected void destory() {
		mTextureManagerUtil.recycle(cacheList, false);
		add.dispose();
		reset.dispose();
	}
}
