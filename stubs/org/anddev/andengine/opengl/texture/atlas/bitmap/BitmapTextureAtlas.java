// Headless stand-in for the AndEngine GLES1 class BitmapTextureAtlas: an atlas of a given size; images placed in it must fit.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int width, height;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.width = pWidth;
		this.height = pHeight;
	}

	/** Checks that an image of the given size placed at the given point lies inside the atlas. */
	void checkBounds(final String pName, final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > width || pY + pHeight > height) {
			throw new IllegalArgumentException(pName + " (" + pWidth + "x" + pHeight + " at " + pX + "," + pY + ") exceeds the " + width + "x"
					+ height + " atlas");
		}
	}
}
