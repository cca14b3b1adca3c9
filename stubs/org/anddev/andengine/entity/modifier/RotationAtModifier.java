// Headless stand-in for the AndEngine GLES1 class RotationAtModifier: turns the entity about a given centre.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Sets the rotation centre once at start; RotationModifier then turns the entity between its two
 * angles.
 */
public class RotationAtModifier extends RotationModifier {
	private final float centerX, centerY;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX,
			final float pRotationCenterY, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromRotation, pToRotation, pRotationCenterX, pRotationCenterY, null, pEaseFunction);
	}

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX,
			final float pRotationCenterY, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromRotation, pToRotation, pListener, pEaseFunction);
		this.centerX = pRotationCenterX;
		this.centerY = pRotationCenterY;
	}

	@Override
	protected void onSetInitialValues(final IEntity pItem) {
		pItem.setRotationCenter(centerX, centerY);
	}
}
