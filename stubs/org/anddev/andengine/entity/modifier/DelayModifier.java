// Headless stand-in for the AndEngine GLES1 class DelayModifier: changes nothing, only takes its time.
package org.anddev.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}
}
