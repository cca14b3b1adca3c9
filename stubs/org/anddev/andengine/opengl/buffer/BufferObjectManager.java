// Headless stand-in for the AndEngine GLES1 class BufferObjectManager: marks buffers unloaded.
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static final BufferObjectManager activeInstance = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return activeInstance;
	}

	public void unloadBufferObject(final BufferObject pBufferObject) {
		if (pBufferObject != null) {
			pBufferObject.setLoaded(false);
		}
	}
}
