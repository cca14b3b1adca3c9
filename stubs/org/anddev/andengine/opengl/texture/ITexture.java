// Headless stand-in for the AndEngine GLES1 interface ITexture.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
}
