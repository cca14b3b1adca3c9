/*
 * Builds one interactive board tile at a TMX tile position and reacts to touches on it. The
 * constructor sets the tile's texture from two tile type ids. Depending on its flags it creates
 * extra sprites: a signal, an effect, a flag, red and green overlays, a tunnel shape, a start
 * sprite and a finish sprite. A start tile also adds a PieceRow to the world's rows or reversed
 * rows. Each sprite is attached to a scene child chosen by index, and the tile registers itself as
 * a touch area last. On ACTION_DOWN a tile can switch its frame, rotate and change its type,
 * toggle its signal or start every row, and it reports these changes to the grid through
 * onTileChanged.
 */
package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.modifier.RotationByModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.zenlenix.bg.jevcyxr.data.TileTypeLookup;
import com.zenlenix.bg.jevcyxr.refurbished.BufferedAnimatedSprite;
import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

public final class GameTile extends AbstractPiece {

	// Instance variables
	private int pieceType;
	private boolean hasFinish;
	/**
	 * Current frame of a switchable tile, 0 or 1. It starts at initialIndex - 1 and flips modulo 2
	 * on each switching touch.
	 */
	private int tileIndex;
	private TMXTile tmxTile;
	private TGBMainGameActivity activity;
	/**
	 * Degrees added by each rotating touch. The constructor fixes it at 90 and nothing here
	 * changes it.
	 */
	private int rotationAngle;
	private boolean rotatable;
	private boolean enabled;
	private boolean hasTunnel;
	/**
	 * Slot 0 is the current type. Slot 1 is non-null only for switchable tiles, and that check
	 * decides whether a touch switches or rotates.
	 */
	private TileType[] tileTypes;
	/**
	 * Public orientation code that PieceRow.alignToMatch and PieceMoveListener pass through
	 * swapDirection to orient pieces that arrive at this tile.
	 */
	public int direction;
	private int shapeType;
	private boolean flagged;
	private int variant;
	private boolean hasSignal;
	/**
	 * Flipped by each signal touch. It is kept in step with signalSprite's frame, and
	 * PieceResetCallback sets both back.
	 */
	private boolean signalOn;
	/**
	 * Null unless the tile has a signal. It is package-visible so PieceResetCallback can set its
	 * frame back to 0.
	 */
	BufferedAnimatedSprite signalSprite;
	private boolean movable;
	private Rectangle redOverlay, greenOverlay;

	public GameTile(TGBMainGameActivity activity, TMXTile tmxTile, int tileType1, int tileType2, int initialIndex,
			boolean rotatable, boolean hasFinish, int pieceType, int direction, int length, Boolean tunnel,
			int shapeType, Boolean isFlagged, Boolean signal, int pieceVariant, boolean isEffect,
			boolean isMovable) {
		// The scene position is the TMX tile position plus the tile layer's offset, so the tile
		// sits on the layer wherever the layer is placed.
		super(tmxTile.getTileX() + activity.getBoardMap().getTileLayer().getX(), tmxTile.getTileY()
				+ activity.getBoardMap().getTileLayer().getY(), activity.getTextures().getTrackRegion(tileType1, tileType2,
				rotatable));
		// Defaults are set before the parameters are applied below, so a flag left unset here
		// keeps its default.
		this.pieceType = 0;
		this.hasFinish = false;
		this.tileIndex = 0;
		this.rotationAngle = 90;
		this.rotatable = false;
		this.enabled = true;
		this.hasTunnel = false;
		this.flagged = false;
		this.variant = 0;
		this.hasSignal = false;
		this.signalOn = false;
		this.signalSprite = null;
		this.movable = false;

		this.tmxTile = tmxTile;
		this.activity = activity;
		this.movable = isMovable;
		// isFlagged, signal and tunnel are Boolean and get unboxed here and below, so
		// passing null throws a NullPointerException.
		this.flagged = isFlagged;
		this.hasSignal = signal;

		// A pieceVariant of 0 leaves variant at 0, which selects the default start and finish
		// textures in the switches below.
		if (pieceVariant != 0) {
			this.variant = pieceVariant;
		}

		if (hasSignal) {
			// Signal
			final float X = getX() + 74 - 30;
			final float Y = getY() - 20;
			TiledTextureRegion region = activity.getTextures().signalRegion.clone();
			this.signalSprite = new BufferedAnimatedSprite(X, Y, region);
			activity.getGameScene().getChild(3).attachChild(signalSprite);
		}

		if (isEffect) {
			// Create sprite centered on the tile
			final float X = tmxTile.getTileX() + activity.getBoardMap().getTileLayer().getX() + 37
					- activity.getTextures().bombRegion.getWidth() / 2;
			final float Y = tmxTile.getTileY() + activity.getBoardMap().getTileLayer().getY() + 37
					- activity.getTextures().bombRegion.getHeight() / 2;
			TiledTextureRegion region = activity.getTextures().bombRegion.clone();
			// The effect is attached to scene child 7 but not kept in a field, so this tile cannot
			// reach it later.
			ParticleEffect effectSprite = new ParticleEffect(X, Y, activity, region);
			activity.getGameScene().getChild(7).attachChild(effectSprite);
		}

		if (isFlagged) {
			final float X = getX();
			final float Y = getY();
			TiledTextureRegion region = activity.getTextures().trackWrapperRegion.clone();
			BufferedAnimatedSprite flag = new BufferedAnimatedSprite(X, Y, region);
			activity.getGameScene().getChild(3).attachChild(flag);
		}

		// Each id is looked up into a TileType. A null in slot 1 marks a tile with a single type.
		this.tileTypes = new TileType[2];
		this.tileTypes[0] = TileTypeLookup.lookup(tileType1);
		this.tileTypes[1] = TileTypeLookup.lookup(tileType2);

		this.hasTunnel = tunnel;
		this.shapeType = shapeType;
		this.pieceType = pieceType;
		this.direction = direction;
		this.hasFinish = hasFinish;
		this.rotatable = rotatable;
		// initialIndex is one-based, so 1 shows frame 0 and 2 shows frame 1. Tiles with a single
		// type keep tileIndex 0.
		if (tileTypes[1] != null) {
			this.tileIndex = initialIndex - 1;
			this.setCurrentTileIndex(this.tileIndex);
		}

		// If the tile can be switched or rotated then add the red overlay
		if (tileTypes[1] != null || rotatable) {
			// RED overlay
			final float X = getX();
			final float Y = getY();
			// The overlay is a 74 x 74 rectangle, the size of a tile, drawn at half alpha. Only
			// the red overlay is shown or hidden by setEnabled.
			this.redOverlay = new Rectangle(X, Y, 74, 74);
			this.redOverlay.setAlpha(0.5f);
			this.redOverlay.setColor(.5f, 0, 0);
			// Both overlays go on scene child 2, apart from the piece and effect layers.
			activity.getGameScene().getChild(2).attachChild(redOverlay);
		}

		if (this.movable) {
			// GREEN overlay
			final float X = getX();
			final float Y = getY();
			this.greenOverlay = new Rectangle(X, Y, 74, 74);
			this.greenOverlay.setAlpha(0.5f);
			this.greenOverlay.setColor(0, .5f, 0);
			activity.getGameScene().getChild(2).attachChild(greenOverlay);
		}

		if (hasTunnel) {
			// Shape type sprite
			final float X = getX();
			final float Y = getY();
			TextureRegion region;
			// shapeType values 1 to 4 pick the matching tunnel texture, and every other value,
			// including 0, falls back to tunnel5Region. PieceRow.alignToMatch pairs tunnels that
			// have equal shapeType.
			switch (shapeType) {
			case 1:
				region = activity.getTextures().tunnel1Region.clone();
				break;
			case 2:
				region = activity.getTextures().tunnel2Region.clone();
				break;
			case 3:
				region = activity.getTextures().tunnel3Region.clone();
				break;
			case 4:
				region = activity.getTextures().tunnel4Region.clone();
				break;
			default:
				region = activity.getTextures().tunnel5Region.clone();
				break;
			}
			RegionSprite shapeSprite = new RegionSprite(X, Y, region);
			shapeSprite.setRotation(GameUtils.rotationForOrientation(direction));
			activity.getGameScene().getChild(7).attachChild(shapeSprite);
		}

		// Create animated sprite for pieces
		if (pieceType == 1) {
			// A pieceType of 1 makes a start tile: a variant-specific start sprite on child 7 and
			// a non-reversed PieceRow in the world's rows.
			final float X = getX();
			final float Y = getY();
			TiledTextureRegion pieceRegion;
			switch (variant) {
			case 1:
				pieceRegion = activity.getTextures().start1Region;
				break;
			case 2:
				pieceRegion = activity.getTextures().start2Region;
				break;
			case 3:
				pieceRegion = activity.getTextures().start3Region;
				break;
			default:
				pieceRegion = activity.getTextures().startRegion;
				break;
			}
			AnimatedSprite pieceSprite = new AnimatedSprite(X, Y, pieceRegion);
			activity.getGameScene().getChild(7).attachChild(pieceSprite);

			// Set angle
			pieceSprite.setRotation(GameUtils.rotationForOrientation(direction));

			// Create piece row
			int index = activity.getWorld().getRows().size();
			// The index is the list size taken before adding, so it equals the row's position in
			// the list.
			activity.getWorld()
					.getRows()
					.add(new PieceRow(activity, tmxTile.getTileRow(), tmxTile.getTileColumn(), length, direction,
							false, variant, index));
		} else if (pieceType == 2) {
			// A pieceType of 2 always uses pStartRegion, whatever the variant, and adds a reversed
			// PieceRow whose index is its position in the reversed rows list.
			final float X = getX();
			final float Y = getY();
			TiledTextureRegion pieceRegion = activity.getTextures().pStartRegion;
			AnimatedSprite pieceSprite = new AnimatedSprite(X, Y, pieceRegion);
			activity.getGameScene().getChild(7).attachChild(pieceSprite);

			// Set angle
			pieceSprite.setRotation(GameUtils.rotationForOrientation(direction));

			// Create piece row
			int index = activity.getWorld().getReversedRows().size();
			PieceRow row = new PieceRow(activity, tmxTile.getTileRow(), tmxTile.getTileColumn(), length, direction,
					true, variant, index);
			activity.getWorld().getReversedRows().add(row);
		}

		if (hasFinish) {
			// Create sprite
			final float X = getX();
			final float Y = getY();
			TiledTextureRegion region;
			// Variants 1 to 3 pick their finish texture; 0 and any other value use finishRegion.
			switch (variant) {
			case 1:
				region = activity.getTextures().finish1Region;
				break;
			case 2:
				region = activity.getTextures().finish2Region;
				break;
			case 3:
				region = activity.getTextures().finish3Region;
				break;
			default:
				region = activity.getTextures().finishRegion;
				break;
			}
			AnimatedSprite bouncingSprite = new AnimatedSprite(X, Y, region);
			float rotation;
			// Type id 2 turns the finish sprite 90 degrees, and id 1 or any other id leaves it at
			// 0. getId needs tileType1 to have looked up to a non-null type.
			switch (this.tileTypes[0].getId()) {
			case 1:
				rotation = 0f;
				break;
			case 2:
				rotation = 90f;
				break;
			default:
				rotation = 0f;
			}
			// Set rotation
			bouncingSprite.setRotation(rotation);
			// Attach to effects
			activity.getGameScene().getChild(7).attachChild(bouncingSprite);
		}

		// Register for touch once done
		this.activity.getGameScene().registerTouchArea(this);
	}

	/**
	 * Any index other than 0 or 1 reads slot 0; for example, getTileType(5) returns the current
	 * type.
	 */
	public final TileType getTileType(int index) {
		if (index != 0 && index != 1) {
			index = 0;
		}
		return tileTypes[index];
	}

	public final void setTmxTile(TMXTile newTile) {
		this.tmxTile = newTile;
	}

	/**
	 * Hides or shows only the red overlay. The switch and rotate branches of onAreaTouched check
	 * enabled, but the signal and start branches do not.
	 */
	public final void setEnabled(boolean flag) {
		if (this.redOverlay != null) {
			this.redOverlay.setVisible(flag);
		}
		this.enabled = flag;
	}

	public final boolean isMovable() {
		return movable;
	}

	public final Rectangle getGreenOverlay() {
		return greenOverlay;
	}

	public final boolean isFlagged() {
		return flagged;
	}

	public final int getShapeType() {
		return shapeType;
	}

	public final boolean hasSignal() {
		return this.hasSignal;
	}

	public final boolean isSignalOn() {
		return this.signalOn;
	}

	/**
	 * Resets only the flag. The caller must also reset the sprite's frame, as PieceResetCallback
	 * does.
	 */
	public final void clearSignal() {
		this.signalOn = false;
	}

	public final boolean hasTunnel() {
		return this.hasTunnel;
	}

	public final int getTileIndex() {
		return tileIndex;
	}

	public final TMXTile getTmxTile() {
		return tmxTile;
	}

	public final boolean hasFinish() {
		return hasFinish;
	}

	public final int getVariant() {
		return variant;
	}

	/**
	 * The four branches are separate ifs, so one ACTION_DOWN can fire several of them. Nothing
	 * happens while the tile is invisible, and the result of super is always returned.
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (this.isVisible()) {

			// Switching needs a second type, a tile that is not rotatable, and an enabled tile.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
					&& getTileType(1) != null && !this.rotatable && this.enabled) {
				// Move to the next frame
				this.tileIndex++;
				// The frame alternates 0, 1, 0, and the grid is told which row and column changed.
				this.tileIndex %= 2;
				setCurrentTileIndex(this.tileIndex);
				this.activity.getGrid().onTileChanged(tmxTile.getTileRow(),
						tmxTile.getTileColumn());
			}

			// Rotation needs a tile with a single type that is rotatable and enabled.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
					&& getTileType(1) == null && this.rotatable && this.enabled) {
				// Rotation by animation
				this.registerEntityModifier(new RotationByModifier(0.5f,
						this.rotationAngle));
				// Replace tile with new one
				int tileType;

				// Maps the current id to its id after a 90 degree turn: 1 and 2 swap, 8 and 9
				// swap, and 4, 5, 7 and 6 cycle in that order back to 4. Any other id becomes -1
				// before the lookup.
				switch (this.getTileType(0).getId()) {
				case 1:
					tileType = 2;
					break;
				case 2:
					tileType = 1;
					break;
				case 4:
					tileType = 5;
					break;
				case 5:
					tileType = 7;
					break;
				case 6:
					tileType = 4;
					break;
				case 7:
					tileType = 6;
					break;
				case 8:
					tileType = 9;
					break;
				case 9:
					tileType = 8;
					break;

				default:
					tileType = -1;
				}
				TileType type = TileTypeLookup.lookup(tileType);
				// Replace behind the scenes
				this.tileTypes[0] = type;

				this.activity.getGrid().onTileChanged(tmxTile.getTileRow(),
						tmxTile.getTileColumn());
			}

			// The frame and signalOn flip together, so they stay paired as long as the sprite
			// starts on frame 0.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
					&& signalSprite != null) {
				// Toggle the signal between its two frames
				int signalFrame = (signalSprite.getCurrentTileIndex() + 1) % 2;
				signalOn = !signalOn;
				signalSprite.setCurrentTileIndex(signalFrame);
			}

			// A touch on a start tile calls startSequence on every non-reversed row. Rows already
			// started ignore it, but onTileChanged and the grid's start still run on each touch.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
					&& this.pieceType == 1) {
				for (int i = 0; i < this.activity.getWorld().getRows().size(); i++) {
					this.activity.getWorld().getRows().get(i).startSequence();
				}
				this.activity.getGrid().onTileChanged(tmxTile.getTileRow(),
						tmxTile.getTileColumn());
				activity.getGrid().start();
			}
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
