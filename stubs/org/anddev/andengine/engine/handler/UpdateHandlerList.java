// Headless stand-in for the AndEngine GLES1 class UpdateHandlerList: runs each handler still registered.
package org.anddev.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
			if (contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Removes the handler and resets it, so a timer that is unregistered fires no more in this tick. */
	public boolean unregister(final IUpdateHandler pHandler) {
		final boolean removed = remove(pHandler);
		if (removed) {
			pHandler.reset();
		}
		return removed;
	}

	@Override
	public void reset() {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
			handler.reset();
		}
	}
}
