package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.animation.PieceRow;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;

/**
 * The trains of a level (the player's rows and the opponent's reversed rows) and the particle
 * systems: one for the effect tiles and one smoke system a row, made on first use.
 */
public final class GameWorld {

	private final TGBMainGameActivity activity;
	private final ArrayList<PieceRow> rows = new ArrayList<PieceRow>();
	private final ArrayList<PieceRow> reversedRows = new ArrayList<PieceRow>();
	private final HashMap<Integer, ParticleSystem> systems = new HashMap<Integer, ParticleSystem>();
	private final HashMap<Integer, ParticleSystem> reversedSystems = new HashMap<Integer, ParticleSystem>();
	private ParticleSystem particleSystem;

	public GameWorld(final TGBMainGameActivity activity) {
		this.activity = activity;
	}

	public final ArrayList<PieceRow> getRows() {
		return rows;
	}

	public final ArrayList<PieceRow> getReversedRows() {
		return reversedRows;
	}

	/** The particles of the effect tiles. */
	public final ParticleSystem getParticleSystem() {
		if (particleSystem == null) {
			particleSystem = createSystem();
		}
		return particleSystem;
	}

	/**
	 * The smoke of the row at index in the reversed or the player's rows.
	 */
	public final ParticleSystem getSystem(final boolean reversed, final int index) {
		final HashMap<Integer, ParticleSystem> map = reversed ? reversedSystems : systems;
		ParticleSystem system = map.get(index);
		if (system == null) {
			system = createSystem();
			map.put(index, system);
		}
		return system;
	}

	/** A system that spawns nothing until it is enabled, on the layer above the trains. */
	private ParticleSystem createSystem() {
		final ParticleSystem system = new ParticleSystem(new CircleParticleEmitter(0, 0, 4), 8, 12, 40,
				activity.getTextures().particlePointRegion);
		system.addParticleModifier(new AlphaModifier(1, 0, 0, 1));
		system.addParticleModifier(new ExpireModifier(1));
		system.setParticlesSpawnEnabled(false);
		activity.getGameScene().getChild(6).attachChild(system);
		return system;
	}
}
