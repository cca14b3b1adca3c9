/*
 * Modifier listener that sets only a TileLabel's text visibility when its modifier starts, so the
 * text is visible from the first frame of its fade-in. The background is left to its own listener.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

final class ToggleVisibilityOnStart implements IEntityModifierListener {
	
	private TileLabel label;
	private final boolean visible;
	
	ToggleVisibilityOnStart(TileLabel label, boolean visible) {
		this.label =  label;
		this.visible = visible;
	}

	@Override
	public final void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
		label.setTextVisible(visible);
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		
	}
}
