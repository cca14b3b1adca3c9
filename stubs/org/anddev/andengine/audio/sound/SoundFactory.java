// Headless stand-in for the AndEngine GLES1 class SoundFactory: makes a sound once its asset is found.
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset under the base path does not exist. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
			throws IOException {
		pContext.getAssets().open(assetBasePath + pAssetPath).close();
		return new Sound();
	}
}
