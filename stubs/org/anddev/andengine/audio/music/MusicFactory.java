// Headless stand-in for the AndEngine GLES1 class MusicFactory: makes a music track once its asset is found.
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset under the base path does not exist. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath)
			throws IOException {
		pContext.getAssets().open(assetBasePath + pAssetPath).close();
		return new Music();
	}
}
