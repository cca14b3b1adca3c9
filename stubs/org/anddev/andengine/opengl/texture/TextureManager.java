// Headless stand-in for the AndEngine GLES1 class TextureManager: keeps the set of loaded textures.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> textures = new ArrayList<ITexture>();

	/**
	 * This only records the texture, where AndEngine also queues it to be loaded into OpenGL.
	 */
	public boolean loadTexture(final ITexture pTexture) {
		if (textures.contains(pTexture)) {
			return false;
		}
		return textures.add(pTexture);
	}

	public void loadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			loadTexture(texture);
		}
	}

	public boolean unloadTexture(final ITexture pTexture) {
		return textures.remove(pTexture);
	}

	public void unloadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			unloadTexture(texture);
		}
	}
}
