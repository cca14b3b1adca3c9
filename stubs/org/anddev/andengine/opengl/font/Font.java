// Headless stand-in for the AndEngine GLES1 class Font: a typeface and size used to measure texts.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.ITexture;

public class Font {
	private final Paint paint = new Paint();

	public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		paint.setTypeface(pTypeface);
		paint.setTextSize(pSize);
		paint.setAntiAlias(pAntiAlias);
		paint.setColor(pColor);
	}

	public int getLineHeight() {
		final Paint.FontMetrics metrics = paint.getFontMetrics();
		final int height = (int) Math.ceil(metrics.descent - metrics.ascent);
		return height > 0 ? height : (int) Math.ceil(paint.getTextSize());
	}

	/** The width of the widest line of the string. */
	public int getStringWidth(final String pText) {
		float width = 0;
		for (final String line : pText.split("\n", -1)) {
			width = Math.max(width, paint.measureText(line));
		}
		return (int) Math.ceil(width);
	}

	public int getTextHeight(final String pText) {
		return getLineHeight() * pText.split("\n", -1).length;
	}
}
