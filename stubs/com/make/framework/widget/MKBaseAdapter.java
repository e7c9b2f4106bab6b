// Stand-in for the maker's framework adapter: makes the buttons of a scroll view.
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;

public abstract class MKBaseAdapter {
	protected MKScrollView mMKScrollView;

	public void setMKScrollView(MKScrollView view) {
		mMKScrollView = view;
	}

	public abstract int getCount();

	public abstract long getItemId(int position);

	public abstract Button getView(int position, Button convertView, Node parent);
}
