// Stand-in for the 2-D engine's scene graph node: position, anchor, size, scale, children by z,
// actions and scheduled selectors ticked by the Director, and touches. Nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private Node parent;
	private final ArrayList<Node> children = new ArrayList<Node>();
	private int zOrder, tag;
	private float positionX, positionY, anchorX = 0.5f, anchorY = 0.5f, width, height;
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true, enabled = true, selected, touchEnabled;
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private final ArrayList<Timer> timers = new ArrayList<Timer>();

	private static class Timer {
		TargetSelector selector;
		float interval, elapsed;
	}

	public static Node make() {
		return new Node();
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, child.tag);
	}

	public void addChild(Node child, int z, int tag) {
		if (child.parent != null)
			child.parent.children.remove(child);
		child.parent = this;
		child.zOrder = z;
		child.tag = tag;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup)
				child.cleanup();
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node c : new ArrayList<Node>(children))
			removeChild(c, cleanup);
	}

	private void cleanup() {
		actions.clear();
		timers.clear();
		for (Node c : children)
			c.cleanup();
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public int getZOrder() {
		return zOrder;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public float getPositionX() {
		return positionX;
	}

	public float getPositionY() {
		return positionY;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setSelected(boolean s) {
		selected = s;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setTouchEnabled(boolean t) {
		touchEnabled = t;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	/** A point of this node's own space (origin at its bottom-left corner) in world space. */
	public WYPoint convertToWorldSpace(float x, float y) {
		float px = positionX + (x - anchorX * width) * scaleX;
		float py = positionY + (y - anchorY * height) * scaleY;
		return parent == null ? WYPoint.make(px, py) : parent.convertToWorldSpace(px, py);
	}

	public WYPoint getAbsolutePosition() {
		return parent == null ? WYPoint.make(positionX, positionY)
				: parent.convertToWorldSpace(positionX, positionY);
	}

	public WYRect getBoundingBoxRelativeToWorld() {
		WYPoint a = convertToWorldSpace(0, 0), b = convertToWorldSpace(width, height);
		return WYRect.make(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(b.x - a.x),
				Math.abs(b.y - a.y));
	}

	/** Drawing is not part of this stand-in. */
	public void visit() {
	}

	public void runAction(Action action) {
		action.start(this);
		actions.add(action);
	}

	public void runActionForever(Action action) {
		runAction(RepeatForever.make(action));
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(TargetSelector selector, float interval) {
		Timer t = new Timer();
		t.selector = selector;
		t.interval = interval;
		timers.add(t);
	}

	public void unschedule(TargetSelector selector) {
		for (Timer t : new ArrayList<Timer>(timers))
			if (t.selector == selector)
				timers.remove(t);
	}

	/** Advances this node's actions and timers by dt seconds; called by the Director. */
	void tick(float dt) {
		for (Action a : new ArrayList<Action>(actions))
			if (actions.contains(a) && a.step(dt))
				actions.remove(a);
		for (Timer t : new ArrayList<Timer>(timers)) {
			t.elapsed += dt;
			while (t.elapsed >= t.interval && timers.contains(t)) {
				t.elapsed -= t.interval;
				t.selector.invoke();
			}
		}
	}

	public boolean hitTest(float x, float y) {
		return getBoundingBoxRelativeToWorld().containsPoint(WYPoint.make(x, y));
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}
}
