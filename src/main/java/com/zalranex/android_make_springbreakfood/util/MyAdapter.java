/*
 * Builds single-texture list buttons that report clicks to the owning scroll view with their
 * position, and it places a cup-shelf image behind each new button.
 */
package com.zalranex.android_make_springbreakfood.util;

import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class MyAdapter extends MKTypeBtnAdapter{
	
	public MyAdapter(ArrayList<Texture2D> texList) {
		super(texList);
	}

	@Override
	public Button getView(int position, Button convertView, Node parent) {
		if (convertView == null) {
			Node s = Sprite.make(texList.get(position));
			convertView = Button
					.make(s,
							null,
							null,
							null,
							new TargetSelector(mMKScrollView, "onItemClick(int)",
									new Object[] { position }));
			// The shelf texture is loaded directly for each new button rather than taken from the
			// adapter's list.
			Node node = Sprite.make(Texture2D.make("images/makes/slush/cups/ui02_slush_cupshelf.png"));
			node.setAnchor(0.3478f, 0.0965f);
			node.setPosition(convertView.getWidth()/2+7f, 5.0f);
			// Z-order -1 draws the shelf beneath the button's own sprite; the anchor and the
			// 7-unit offset place it just right of the button's centre, near its bottom.
			convertView.addChild(node, -1);
		}
		return convertView;
	}

}
