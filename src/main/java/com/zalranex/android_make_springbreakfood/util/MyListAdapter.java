/*
 * List adapter that keeps at most one item highlighted. Clicks go to btn_click, which swaps
 * textures between texList and texList_h and then forwards the position to the scroll view. click
 * clears the highlight, and release recycles both texture lists.
 */
package com.zalranex.android_make_springbreakfood.util;

import com.make.framework.util.TextureManagerUtil;
import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class MyListAdapter extends MKTypeBtnAdapter {

	/**
	 * The value -1 means that no item is highlighted.
	 */
	private int currentPosition = -1;
	private ArrayList<Texture2D> texList_h;

	public MyListAdapter(ArrayList<Texture2D> texList,
			ArrayList<Texture2D> texList_h) {
		super(texList);
		this.texList_h = texList_h;
	}

	@Override
	public Button getView(int position, Button convertView, Node parent) {
		if (convertView == null) {
			Node s = Sprite.make(texList.get(position));
			convertView = Button.make(s, null, null, null, new TargetSelector(
					this, "btn_click(int)", new Object[] { position }));
		}
		return convertView;
	}

	public void btn_click(int i) {
		// Restores the previous item's normal texture first, so only one item can stay
		// highlighted.
		if (currentPosition != -1) {
			mMKScrollView.nodeCache.get(currentPosition).setTexture(
					texList.get(currentPosition), null, null, null);
		}

		// Clicking the highlighted item again turns it off: select 2, then click 2, and
		// currentPosition becomes -1 while item 2 shows its normal texture.
		if (currentPosition == i) {
			currentPosition = -1;
		} else {
			currentPosition = i;
			// nodeCache is read by position, so the scroll view's cache must hold the buttons in
			// adapter order.
			mMKScrollView.nodeCache.get(currentPosition).setTexture(
					texList_h.get(currentPosition), null, null, null);
		}

		// The scroll view is notified on every click, including one that clears the highlight.
		mMKScrollView.onItemClick(i);
	}
	
	public void click(){
		if (currentPosition != -1) {
			mMKScrollView.nodeCache.get(currentPosition).setTexture(
					texList.get(currentPosition), null, null, null);
		}
		currentPosition = -1;
	}

	public void release() {
		TextureManagerUtil.getInstance().recycle(texList_h, true);
		TextureManagerUtil.getInstance().recycle(texList, true);
	}
}
