package com.zalranex.android_make_springbreakfood.layer;

import android.graphics.BitmapFactory;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The saved favourites: their thumbnails in a list, newest first. A tap shows that picture large,
 * and the delete button removes the shown one.
 */
public class FavoriteLayer extends BaseLayer implements MKScrollView.MKOnViewItemClick {
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKListView listView;
	private Sprite pictureSprite;
	private Button deleteBtn;
	/**
	 * File names of the saved pictures, in list order.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	/**
	 * Index of the picture shown large, -1 while none is.
	 */
	private int shown = -1;

	public FavoriteLayer() {
		MKSprite bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/ui/ui02_favoritebk.jpg", cacheList));
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite, 0);

		// The pictures are 480x800; shown at 0.6 they fit above the list.
		pictureSprite = Sprite.make(null);
		pictureSprite.setScale(0.6f);
		pictureSprite.setPosition(240, 500);
		pictureSprite.setVisible(false);
		addChild(pictureSprite, 1);

		deleteBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/ui/ui02_btn_delete.png", cacheList)), null, null, null, this, "delete");
		deleteBtn.setPosition(420, 760);
		deleteBtn.setVisible(false);
		addChild(deleteBtn, 2);

		listView = new MKListView();
		listView.setHorizontal(true);
		listView.setSize(480, 200);
		listView.setPosition(0, 20);
		listView.setLeftMargin(20);
		listView.setSpace(20);
		listView.setOnVewItemClick(this);
		addChild(listView, 2);
		loadList();
	}

	private void loadList() {
		String[] files = new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH).list();
		names = new ArrayList<String>(Arrays.asList(files == null ? new String[0] : files));
		// The names are save times, so the newest sorts last.
		Collections.sort(names, Collections.reverseOrder());
		ArrayList<Texture2D> thumbnails = new ArrayList<Texture2D>();
		for (String name : names) {
			thumbnails.add(Texture2D.makeBitmap(BitmapFactory.decodeFile(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH + "/" + name)));
		}
		listView.setAdapter(new MKTypeBtnAdapter(thumbnails));
	}

	@Override
	public void onItemClick(int position, Button convertView) {
		shown = position;
		pictureSprite.setTexture(Texture2D.makeBitmap(BitmapFactory.decodeFile(BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH + "/" + names.get(position))));
		pictureSprite.setVisible(true);
		deleteBtn.setVisible(true);
	}

	/**
	 * Removes the shown picture, its thumbnail and its entry in the list.
	 */
	public void delete() {
		new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH, names.get(shown)).delete();
		new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH, names.get(shown)).delete();
		shown = -1;
		pictureSprite.setVisible(false);
		deleteBtn.setVisible(false);
		loadList();
	}

	@Override
	protected void destory() {
		mTextureManagerUtil.recycle(cacheList, false);
	}
}
