// Headless stand-in for the AndEngine GLES1 class Text: a shape sized from its font and string.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
	private final Font font;
	private String text;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getTextHeight(pText));
		this.font = pFont;
		this.text = pText;
	}

	public String getText() {
		return text;
	}

	protected void updateText(final String pText) {
		this.text = pText;
		setWidth(font.getStringWidth(pText));
		setHeight(font.getTextHeight(pText));
	}
}
