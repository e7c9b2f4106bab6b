// Stand-in for the 2-D engine's modal dialog: a frame with a title, a message and the buttons its
// caller adds. While it is open it takes every touch; any of its buttons closes it, then calls the
// button's selector, if it has one.
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class Dialog extends Layer {
	private Node frame;
	private Label title, message;
	private final ArrayList<TargetSelector> selectors = new ArrayList<TargetSelector>();

	public Dialog(Node frame, Label title, Label message) {
		this.frame = frame;
		this.title = title;
		this.message = message;
		frame.setPosition(Director.WIDTH / 2f, Director.HEIGHT / 2f);
		addChild(frame, 0);
		if (title != null) {
			title.setPosition(frame.getWidth() / 2, frame.getHeight() * 0.85f);
			frame.addChild(title, 1);
		}
		message.setPosition(frame.getWidth() / 2, frame.getHeight() * 0.55f);
		frame.addChild(message, 1);
	}

	public Label getTitle() {
		return title;
	}

	public Label getMessage() {
		return message;
	}

	public void addButton(Node bg, Label label, TargetSelector selector) {
		add(bg, label, selector, frame.getWidth() / 2);
	}

	public void addTwoColumnsButton(Node bg1, Label label1, TargetSelector selector1, Node bg2,
			Label label2, TargetSelector selector2) {
		add(bg1, label1, selector1, frame.getWidth() / 4);
		add(bg2, label2, selector2, frame.getWidth() * 3 / 4);
	}

	private void add(Node bg, Label label, TargetSelector selector, float x) {
		// Every dialog gets its own copy of a shared button image.
		Node image = bg instanceof Sprite ? Sprite.make(((Sprite) bg).getTexture()) : bg;
		Button b = Button.make(image, null, null, null,
				new TargetSelector(this, "click(int)", new Object[] { selectors.size() }));
		selectors.add(selector);
		b.setPosition(x, frame.getHeight() * 0.2f);
		if (label != null) {
			label.setPosition(b.getWidth() / 2, b.getHeight() / 2);
			b.addChild(label, 1);
		}
		frame.addChild(b, 2);
	}

	void click(int i) {
		dismiss();
		if (selectors.get(i) != null)
			selectors.get(i).invoke();
	}

	public void show(boolean cancelable) {
		Director.getInstance().showDialog(this);
	}

	public void dismiss() {
		Director.getInstance().dismissDialog(this);
	}
}
