// Headless stand-in for the AndEngine GLES1 class Entity: position, rotation, scale, colour and children, updated each tick.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.UpdateHandlerList;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float x, y, initialX, initialY;
	private float rotation, rotationCenterX, rotationCenterY;
	private float scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private boolean visible = true;
	private IEntity parent;
	private final ArrayList<IEntity> children = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();
	private final UpdateHandlerList updateHandlers = new UpdateHandlerList();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.x = this.initialX = pX;
		this.y = this.initialY = pY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	public void setPosition(final IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public void setInitialPosition() {
		setPosition(initialX, initialY);
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(final float pRotation) {
		this.rotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.rotationCenterX = pRotationCenterX;
		this.rotationCenterY = pRotationCenterY;
	}

	public void setScale(final float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.scaleX = pScaleX;
		this.scaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.scaleCenterX = pScaleCenterX;
		this.scaleCenterY = pScaleCenterY;
	}

	public void setAlpha(final float pAlpha) {
		this.alpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		this.alpha = pAlpha;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean pVisible) {
		this.visible = pVisible;
	}

	public IEntity getParent() {
		return parent;
	}

	public void setParent(final IEntity pEntity) {
		this.parent = pEntity;
	}

	public boolean hasParent() {
		return parent != null;
	}

	public int getChildCount() {
		return children.size();
	}

	public IEntity getChild(final int pIndex) {
		return children.get(pIndex);
	}

	/** Attaches the entity last (drawn on top); an entity that has a parent is moved here. */
	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			pEntity.detachSelf();
		}
		children.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = children.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	public void detachChildren() {
		for (final IEntity child : new ArrayList<IEntity>(children)) {
			detachChild(child);
		}
	}

	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		entityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return entityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return updateHandlers.unregister(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	/** Maps a point of this entity to its parent: scale about the scale centre, rotate about the rotation centre, move. */
	private float[] localToParent(final float pX, final float pY) {
		float px = scaleCenterX + (pX - scaleCenterX) * scaleX;
		float py = scaleCenterY + (pY - scaleCenterY) * scaleY;
		if (rotation != 0) {
			final double rad = Math.toRadians(rotation);
			final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			final float dx = px - rotationCenterX, dy = py - rotationCenterY;
			px = rotationCenterX + dx * cos - dy * sin;
			py = rotationCenterY + dx * sin + dy * cos;
		}
		return new float[] { px + x, py + y };
	}

	private float[] parentToLocal(final float pX, final float pY) {
		float px = pX - x, py = pY - y;
		if (rotation != 0) {
			final double rad = Math.toRadians(-rotation);
			final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			final float dx = px - rotationCenterX, dy = py - rotationCenterY;
			px = rotationCenterX + dx * cos - dy * sin;
			py = rotationCenterY + dx * sin + dy * cos;
		}
		px = scaleX == 0 ? scaleCenterX : scaleCenterX + (px - scaleCenterX) / scaleX;
		py = scaleY == 0 ? scaleCenterY : scaleCenterY + (py - scaleCenterY) / scaleY;
		return new float[] { px, py };
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] p = localToParent(pX, pY);
		return parent == null ? p : parent.convertLocalToSceneCoordinates(p[0], p[1]);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = parent == null ? new float[] { pX, pY } : parent.convertSceneToLocalCoordinates(pX, pY);
		return parentToLocal(p[0], p[1]);
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** One tick: the entity modifiers, then the update handlers, then the children still attached. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(entityModifiers)) {
			if (entityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isRemoveWhenFinished()) {
					entityModifiers.remove(modifier);
				}
			}
		}
		updateHandlers.onUpdate(pSecondsElapsed);
		for (final IEntity child : new ArrayList<IEntity>(children)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/**
	 * Unlike AndEngine's Entity, whose reset also resets its entity modifiers and children, this
	 * stub restores only position, rotation, scale, colour and visibility. Modifiers, update
	 * handlers and children keep their state, and the rotation and scale centres are also left as
	 * they were.
	 */
	public void reset() {
		setInitialPosition();
		rotation = 0;
		scaleX = scaleY = 1;
		red = green = blue = alpha = 1;
		visible = true;
	}
}
