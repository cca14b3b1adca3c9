// Headless stand-in for the AndEngine GLES1 class FontManager: keeps the fonts loaded into the engine.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> fonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!fonts.contains(pFont)) {
			fonts.add(pFont);
		}
	}

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			loadFont(font);
		}
	}
}
