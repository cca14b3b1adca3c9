package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.animation.TilePiece;
import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;
import com.zenlenix.bg.jevcyxr.refurbished.TileLabel;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

/**
 * The HUD of the game scene (its last child): menu, replay and "how to solve" buttons, the time
 * text, and the start hint (a label with a circle on the start station) while the trains wait.
 */
public final class HudScene extends Entity {

	public final TGBMainGameActivity activity;
	final ParticleSystem particleSystem;
	public final ChangeableText timeText;
	private TileLabel hint;
	private RegionSprite circle;

	public HudScene(final TGBMainGameActivity activity, final Font font) {
		this.activity = activity;
		final GameTextures textures = activity.getTextures();
		final RegionSprite[] buttons = { new MenuButtonTouch(this, textures.menuButtonRegion),
				new RestartButtonTouch(this, textures.replayButtonRegion),
				new TouchSprite(this, 0, 185, textures.howToSolveTextRegion) };
		for (final RegionSprite button : buttons) {
			attachChild(button);
			activity.getGameScene().registerTouchArea(button);
		}
		particleSystem = new ParticleSystem(new CircleParticleEmitter(100, 213, 20), 10, 20, 40,
				textures.particlePointRegion);
		particleSystem.setParticlesSpawnEnabled(false);
		attachChild(particleSystem);
		timeText = new ChangeableText(10, 300, font, "Time:0", 10);
		attachChild(timeText);
		if (!activity.getWorld().getRows().isEmpty()) {
			final TilePiece head = activity.getWorld().getRows().get(0).getPieces()[0];
			final TMXTile start = activity.getBoardMap().getTileLayer().getTMXTileAt(
					head.getX() + head.getWidth() / 2, head.getY() + head.getHeight() / 2);
			hint = new TileLabel(start.getTileRow(), start.getTileColumn(), activity, font,
					"Touch to start!");
			attachChild(hint);
			circle = new RegionSprite(head.getX() + head.getWidth() / 2 - textures.circleRegion.getWidth() / 2,
					head.getY() + head.getHeight() / 2 - textures.circleRegion.getHeight() / 2,
					textures.circleRegion);
			attachChild(circle);
			registerUpdateHandler(new TimerHandler(3, new HideLabelTimer(this, hint, circle)));
		}
	}

	/** Every frame: the hint goes once the trains run. */
	public void update() {
		if (hint != null && activity.sequenceStarted) {
			hint.setVisible(false);
			circle.setVisible(false);
		}
	}

	/** Each time tick: while the trains wait, a hidden hint shows again for 2 s. */
	public void refresh() {
		if (hint != null && !activity.sequenceStarted && !hint.isVisible()) {
			hint.setVisible(true);
			circle.setVisible(true);
			registerUpdateHandler(new TimerHandler(2, new HideHintTimer(this, hint, circle)));
		}
	}
}
