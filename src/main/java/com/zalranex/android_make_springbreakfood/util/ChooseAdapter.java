/*
 * Supplies list buttons built from two parallel texture lists, with the first list's sprite as the
 * button's first state and the second list's sprite as its second. Each new button's selector
 * calls onItemClick(int) on the owning scroll view with the item's position.
 */
package com.zalranex.android_make_springbreakfood.util;

import com.make.framework.widget.MKBaseAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class ChooseAdapter extends MKBaseAdapter {

	private ArrayList<Texture2D> choose = new ArrayList<Texture2D>();
	private ArrayList<Texture2D> unChoose = new ArrayList<Texture2D>();

	public ChooseAdapter(ArrayList<Texture2D> choose,
			ArrayList<Texture2D> unChoose) {
		this.choose = choose;
		this.unChoose = unChoose;
	}

	@Override
	public int getCount() {
		// The count follows choose only, so unChoose needs at least as many entries or getView
		// fails for the higher positions.
		return choose.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Button getView(int position, Button convertView, Node parent) {

		// An existing button is returned unchanged, so its position is fixed when it is first
		// built.
		if (convertView == null) {
			Node s = Sprite.make(choose.get(position));
			Node cs = Sprite.make(unChoose.get(position));
			convertView = Button
					.make(s,
							cs,
							null,
							null,
							new TargetSelector(mMKScrollView, "onItemClick(int)",
									new Object[] { position }));
		}
		return convertView;
	}

}
