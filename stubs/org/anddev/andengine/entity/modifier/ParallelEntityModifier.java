// Headless stand-in for the AndEngine GLES1 class ParallelEntityModifier: runs its modifiers side by side.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Gives every child the full step and returns the most time any child used. It finishes once all
 * children have finished.
 */
public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public ParallelEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		super(0, pListener, null);
		this.modifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		onStarted(pItem);
		float used = 0;
		boolean allFinished = true;
		for (final IEntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			onFinished(pItem);
		}
		return used;
	}
}
