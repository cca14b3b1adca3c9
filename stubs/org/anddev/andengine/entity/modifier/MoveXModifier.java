// Headless stand-in for the AndEngine GLES1 class MoveXModifier: moves the entity along x only.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private final float fromX, toX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.fromX = pFromX;
		this.toX = pToX;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setPosition(span(fromX, toX, pPercentage), pItem.getY());
	}
}
