// Headless stand-in for the AndEngine GLES1 class ChangeableText: a text whose string can be replaced.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	private final int maximumLength;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
		this.maximumLength = pCharactersMaximum;
	}

	/** Replaces the string; the part beyond the maximum length given at construction is cut off. */
	public void setText(final String pText) {
		updateText(pText.length() > maximumLength ? pText.substring(0, maximumLength) : pText);
	}
}
