// Stand-in for the maker's framework dialog factory: every dialog it creates uses the images, text
// colour, size, width and font the game set.
package com.make.framework.widget;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;

public class MKDialogFactory {
	private static MKDialogFactory instance;
	private String bgPath, btnPath, bntCanclePath, okPath, textStyle;
	private WYColor3B textColor;
	private float textWidth, textSize, labelWidth, labelHeight;

	public static MKDialogFactory getInstance() {
		if (instance == null)
			instance = new MKDialogFactory();
		return instance;
	}

	public Dialog createDialog(String title, String message) {
		Sprite frame = Sprite.make(Texture2D.make(bgPath));
		return new Dialog(frame, title == null ? null : label(title), label(message));
	}

	private Label label(String text) {
		Label l = Label.make(text, textSize, textStyle);
		l.setColor(textColor);
		l.setContentSize(Math.min(textWidth, labelWidth), labelHeight);
		return l;
	}

	public void setBgPath(String path) {
		bgPath = path;
	}

	public void setBtnPath(String path) {
		btnPath = path;
	}

	public String getBtnPath() {
		return btnPath;
	}

	public void setBntCanclePath(String path) {
		bntCanclePath = path;
	}

	public String getBntCanclePath() {
		return bntCanclePath;
	}

	public void setOkPath(String path) {
		okPath = path;
	}

	public String getOkPath() {
		return okPath;
	}

	public void setDialog_text_color(WYColor3B color) {
		textColor = color;
	}

	public void setDialog_text_width(float width) {
		textWidth = width;
	}

	public void setDialog_text_style(String font) {
		textStyle = font;
	}

	public void setLabelContenSize(float w, float h) {
		labelWidth = w;
		labelHeight = h;
	}

	public void setDialog_text_size(float size) {
		textSize = size;
	}
}
