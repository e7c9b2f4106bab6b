// Stand-in for the 2-D engine's text label: keeps the text, and the size, font and colour a
// renderer would draw it in; nothing is drawn.
package com.wiyun.engine.nodes;

import android.graphics.Typeface;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private String text;
	private float fontSize;
	private Typeface typeface;
	private WYColor3B color;

	public static Label make(String text) {
		Label l = new Label();
		l.text = text;
		return l;
	}

	/** A label in the font file under assets/. */
	public static Label make(String text, float fontSize, String fontPath) {
		Label l = make(text);
		l.fontSize = fontSize;
		l.typeface = Typeface.createFromAsset(Director.getInstance().getContext().getAssets(), fontPath);
		return l;
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}
