// Headless stand-in for the AndEngine GLES1 class FontFactory: makes fonts from typefaces or font assets.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** Reads the typeface from the asset under the base path; a missing asset throws. */
	public static Font createFromAsset(final ITexture pTexture, final Context pContext, final String pAssetPath, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), assetBasePath + pAssetPath), pSize, pAntiAlias, pColor);
	}
}
