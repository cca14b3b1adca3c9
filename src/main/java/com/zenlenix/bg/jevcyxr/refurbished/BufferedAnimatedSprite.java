/*
 * Animated sprite that unloads vertex buffers from the active BufferObjectManager when it or a
 * child is detached. Any error during unloading is swallowed, and the normal detach always runs
 * afterwards.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BufferedAnimatedSprite extends AnimatedSprite {


	public BufferedAnimatedSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
	
	@Override
	public boolean detachChild(IEntity pEntity) {
		/**
		* Unloads the child's vertex buffer before detaching it.
		*/
		try{
		  // The cast means only BufferedAnimatedSprite children are unloaded. Any other child type
		  // throws here, the exception is ignored, and the plain detach still happens.
		  BufferObjectManager.getActiveInstance()
		  	.unloadBufferObject(((BufferedAnimatedSprite) pEntity).getVertexBuffer());	
		}catch (Exception e) {
		}
		
		return super.detachChild(pEntity);
	}
	

	@Override
	public boolean detachSelf() {
		/**
		 * Unloads this sprite's vertex and texture buffers before detaching it.
		 */
		try{
		  BufferObjectManager.getActiveInstance().unloadBufferObject(getVertexBuffer());
		  // Besides its own vertex buffer, this sprite also unloads its texture region's buffer.
		  BufferObjectManager.getActiveInstance().unloadBufferObject(getTextureRegion().getTextureBuffer());
		}catch (Exception e) {
		}
		return super.detachSelf();
	}

}
