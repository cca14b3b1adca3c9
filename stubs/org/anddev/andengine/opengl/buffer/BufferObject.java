// Headless stand-in for the AndEngine GLES1 class BufferObject: a vertex or texture buffer, kept only as a loaded flag.
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
	private boolean loaded = true;

	public void setLoaded(final boolean pLoaded) {
		this.loaded = pLoaded;
	}
}
