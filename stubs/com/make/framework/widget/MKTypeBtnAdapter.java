// Stand-in for the maker's framework adapter of one button a texture; a tap is the view's
// onItemClick(position).
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class MKTypeBtnAdapter extends MKBaseAdapter {
	protected ArrayList<Texture2D> texList;

	public MKTypeBtnAdapter(ArrayList<Texture2D> texList) {
		this.texList = texList;
	}

	@Override
	public int getCount() {
		return texList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Button getView(int position, Button convertView, Node parent) {
		if (convertView == null)
			convertView = Button.make(Sprite.make(texList.get(position)), null, null, null,
					new TargetSelector(mMKScrollView, "onItemClick(int)", new Object[] { position }));
		return convertView;
	}
}
