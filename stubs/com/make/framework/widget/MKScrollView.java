// Stand-in for the maker's framework scroll view: lays its adapter's buttons out in a row (left
// margin, item, space, item, ...), centred in its height, scrolls them by offset or by dragging,
// and passes a tap on one to its listener.
package com.make.framework.widget;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;

public class MKScrollView extends Layer {
	public interface MKOnViewItemClick {
		void onItemClick(int position, Button convertView);
	}

	public static final int HORIZONTAL = 0, VERTICAL = 1;
	public ArrayList<Button> nodeCache = new ArrayList<Button>();
	protected MKBaseAdapter adapter;
	protected int scrollDir = HORIZONTAL;
	protected float startNodeY, itemAnchorX = 0.5f, itemAnchorY = 0.5f;
	private Node content = new Node();
	private MKOnViewItemClick listener;
	private float space, leftMargin, rightMargin, offsetX, contentWidth, lastX;

	public MKScrollView() {
		setTouchEnabled(true);
		content.setAnchor(0, 0);
		addChild(content, 0);
	}

	public void setHorizontal(boolean horizontal) {
		scrollDir = horizontal ? HORIZONTAL : VERTICAL;
	}

	public void setVertical(boolean vertical) {
		scrollDir = vertical ? VERTICAL : HORIZONTAL;
	}

	public int getScrollDir() {
		return scrollDir;
	}

	public void setSize(float w, float h) {
		setContentSize(w, h);
	}

	public void setSpace(float space) {
		this.space = space;
	}

	public void setLeftMargin(float m) {
		leftMargin = m;
	}

	public void setRightMargin(float m) {
		rightMargin = m;
	}

	public void setOnVewItemClick(MKOnViewItemClick listener) {
		this.listener = listener;
	}

	public void setAdapter(MKBaseAdapter adapter) {
		this.adapter = adapter;
		adapter.setMKScrollView(this);
		initView();
	}

	public void initView() {
		clearNodeCache();
		float x = leftMargin;
		for (int i = 0; i < adapter.getCount(); i++) {
			Button btn = adapter.getView(i, null, this);
			btn.setAnchor(itemAnchorX, itemAnchorY);
			btn.setPosition(x + btn.getWidth() * itemAnchorX, getHeight() / 2);
			addScrollableChild(btn, 1, i);
			nodeCache.add(btn);
			x += btn.getWidth() + space;
		}
		contentWidth = x - space + rightMargin;
	}

	public void clearNodeCache() {
		content.removeAllChildren(true);
		nodeCache.clear();
	}

	public void addScrollableChild(Node node, int z, int tag) {
		content.addChild(node, z, tag);
	}

	public void setOffsetX(float x) {
		offsetX = x;
		content.setPosition(x, 0);
	}

	public float getOffsetX() {
		return offsetX;
	}

	public void onItemClick(int position) {
		if (listener != null)
			listener.onItemClick(position, nodeCache.get(position));
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		lastX = event.getX();
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		// A drag keeps the row between its first and its last item.
		float min = Math.min(0, getWidth() - contentWidth);
		setOffsetX(Math.max(min, Math.min(0, offsetX + event.getX() - lastX)));
		lastX = event.getX();
		return true;
	}
}
