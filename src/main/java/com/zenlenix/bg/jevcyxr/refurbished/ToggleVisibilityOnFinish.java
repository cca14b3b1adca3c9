/*
 * Modifier listener that, when its modifier ends, sets only the TileLabel's text visibility and
 * leaves the background to its own listener. TileLabel uses it to hide the text after the text
 * slides off screen.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.util.modifier.IModifier;

final class ToggleVisibilityOnFinish implements IEntityModifierListener {
		
		private TileLabel label;
		private final boolean visible;
		
		ToggleVisibilityOnFinish(TileLabel label, boolean visible) {
			this.label =  label;
			this.visible = visible;
		}

		@Override
		public final void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
		}

		@Override
		public final void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
			label.setTextVisible(visible);
		}
	}
