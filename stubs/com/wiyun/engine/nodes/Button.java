// Stand-in for the 2-D engine's button: shows its normal, selected or disabled image and fires its
// selector when a touch is released inside it.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	/** How far a finger may move before the press is given up (to a scroll view, say). */
	private static final float SLOP = 10;
	private Node normal, selectedNode, disabled, focused;
	private TargetSelector selector;
	private float downX, downY;

	public static Button make(Node normal, Node selected, Node disabled, Node focused,
			Object target, String selector) {
		return make(normal, selected, disabled, focused,
				target == null ? null : new TargetSelector(target, selector, null));
	}

	public static Button make(Node normal, Node selected, Node disabled, Node focused,
			TargetSelector selector) {
		Button b = new Button();
		b.selector = selector;
		b.setTouchEnabled(true);
		b.normal = b.put(normal);
		b.selectedNode = b.put(selected);
		b.disabled = b.put(disabled);
		b.focused = b.put(focused);
		b.setContentSize(normal.getWidth(), normal.getHeight());
		b.update();
		return b;
	}

	private Node put(Node n) {
		if (n != null)
			addChild(n, 0);
		return n;
	}

	private void update() {
		Node shown = !isEnabled() && disabled != null ? disabled
				: isSelected() && selectedNode != null ? selectedNode : normal;
		for (Node n : new Node[] { normal, selectedNode, disabled, focused }) {
			if (n != null) {
				n.setPosition(getWidth() / 2, getHeight() / 2);
				n.setVisible(n == shown);
			}
		}
	}

	public void setTexture(Texture2D normalTex, Texture2D selectedTex, Texture2D disabledTex,
			Texture2D focusedTex) {
		if (normalTex != null) {
			((Sprite) normal).setTexture(normalTex);
			setContentSize(normal.getWidth(), normal.getHeight());
		}
		if (selectedTex != null)
			selectedNode = replace(selectedNode, selectedTex);
		if (disabledTex != null)
			disabled = replace(disabled, disabledTex);
		if (focusedTex != null)
			focused = replace(focused, focusedTex);
		update();
	}

	private Node replace(Node old, Texture2D tex) {
		if (old == null)
			return put(Sprite.make(tex));
		((Sprite) old).setTexture(tex);
		return old;
	}

	@Override
	public void setSelected(boolean s) {
		super.setSelected(s);
		update();
	}

	@Override
	public void setEnabled(boolean e) {
		super.setEnabled(e);
		update();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		downX = event.getX();
		downY = event.getY();
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return Math.abs(event.getX() - downX) <= SLOP && Math.abs(event.getY() - downY) <= SLOP;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (selector != null && hitTest(event.getX(), event.getY()))
			selector.invoke();
		return true;
	}
}
