// Headless stand-in for the AndEngine GLES1 class TextureOptions: named filtering choices; nothing is drawn, so they hold nothing.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
