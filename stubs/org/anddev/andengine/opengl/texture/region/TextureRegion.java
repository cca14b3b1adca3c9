// Headless stand-in for the AndEngine GLES1 class TextureRegion: a rectangle of a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegion {
	private final ITexture texture;
	private final int texturePositionX, texturePositionY;
	private final int width, height;
	private final BufferObject textureBuffer = new BufferObject();

	public TextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.texture = pTexture;
		this.texturePositionX = pTexturePositionX;
		this.texturePositionY = pTexturePositionY;
		this.width = pWidth;
		this.height = pHeight;
	}

	public ITexture getTexture() {
		return texture;
	}

	public int getTexturePositionX() {
		return texturePositionX;
	}

	public int getTexturePositionY() {
		return texturePositionY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public BufferObject getTextureBuffer() {
		return textureBuffer;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(texture, texturePositionX, texturePositionY, width, height);
	}
}
