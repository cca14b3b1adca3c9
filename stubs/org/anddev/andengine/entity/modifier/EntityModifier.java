// Headless stand-in for the AndEngine GLES1 class EntityModifier: duration, eased progress and started/finished listeners.
package org.anddev.andengine.entity.modifier;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * onUpdate starts the modifier once, then adds the elapsed time, capped at what is left of the
 * duration, and applies the eased progress through onSetValues. It fires finished when the time is
 * used up and returns the seconds it consumed, so a sequence can pass the remainder on.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float duration;
	protected final IEaseFunction easeFunction;
	private float secondsElapsed;
	private boolean started, finished;
	private boolean removeWhenFinished = true;
	private final ArrayList<IModifierListener<IEntity>> listeners = new ArrayList<IModifierListener<IEntity>>();

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		this.duration = pDuration;
		this.easeFunction = pEaseFunction == null ? IEaseFunction.DEFAULT : pEaseFunction;
		if (pListener != null) {
			listeners.add(pListener);
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isRemoveWhenFinished() {
		return removeWhenFinished;
	}

	/** Marks the modifier started and tells the listeners, once. */
	protected final void onStarted(final IEntity pItem) {
		if (!started) {
			started = true;
			onSetInitialValues(pItem);
			for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(listeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
	}

	protected final void onFinished(final IEntity pItem) {
		finished = true;
		for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(listeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (finished) {
			return 0;
		}
		onStarted(pItem);
		final float used = Math.max(0, Math.min(pSecondsElapsed, duration - secondsElapsed));
		secondsElapsed += used;
		onSetValues(pItem, duration > 0 ? easeFunction.getPercentage(secondsElapsed, duration) : 1);
		if (secondsElapsed >= duration) {
			onFinished(pItem);
		}
		return used;
	}

	/** Reads what the modifier starts from, before the first step. */
	protected void onSetInitialValues(final IEntity pItem) {
	}

	/** Applies the eased progress (0 to 1) to the item. */
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
	}

	protected static float span(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
