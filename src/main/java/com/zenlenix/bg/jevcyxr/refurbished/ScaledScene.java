/*
 * Scene whose first child is a background sprite filling the camera. When the scale is not 1, the
 * background starts at that scale and, over three seconds, eases back to normal size while turning
 * one full turn plus two degrees about half the camera's width and height.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationAtModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public final class ScaledScene extends Scene {

	public RegionSprite sprite;

	public ScaledScene(Camera camera, TextureRegion textureRegion, float scale) {
		sprite = new RegionSprite(camera.getMinX(),camera.getMinY(), camera.getWidth(),
				camera.getHeight(), textureRegion);

		// At a scale of exactly 1.0 no modifier is registered, so the background appears static at
		// normal size.
		if(scale != 1.0f){
			sprite.setScale(scale);
			sprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(3.0f, scale,1.0f, IEaseFunction.DEFAULT),
					new RotationAtModifier(3.0f, 0.0f, 360.0f+2, camera.getWidth()/2.0f,camera.getHeight()/2.0f, IEaseFunction.DEFAULT)));
		}

		/* The background is the first to be attached as a child of the scene. */
		this.attachChild(sprite);
	}

}
