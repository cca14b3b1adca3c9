package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.refurbished.BufferedAnimatedSprite;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The sprite of an effect tile. Once placed it puffs the world's effect particles from its centre
 * for a second; ParticleStopCallback stops them.
 */
public final class ParticleEffect extends BufferedAnimatedSprite {

	TGBMainGameActivity activity;

	public ParticleEffect(float pX, float pY, TGBMainGameActivity activity,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.activity = activity;
		((CircleParticleEmitter) activity.getWorld().getParticleSystem().getParticleEmitter())
				.setCenter(pX + getWidth() / 2, pY + getHeight() / 2);
		activity.getWorld().getParticleSystem().setParticlesSpawnEnabled(true);
		this.registerUpdateHandler(new TimerHandler(1, new ParticleStopCallback(this)));
	}
}
