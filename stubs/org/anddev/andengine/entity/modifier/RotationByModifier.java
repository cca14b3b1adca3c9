// Headless stand-in for the AndEngine GLES1 class RotationByModifier: turns the entity by an angle from where it stands.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationByModifier extends EntityModifier {
	private final float angle;
	private float startRotation;

	public RotationByModifier(final float pDuration, final float pRotation) {
		this(pDuration, pRotation, null);
	}

	public RotationByModifier(final float pDuration, final float pRotation, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.angle = pRotation;
	}

	@Override
	protected void onSetInitialValues(final IEntity pItem) {
		startRotation = pItem.getRotation();
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setRotation(startRotation + angle * pPercentage);
	}
}
