package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.zenlenix.bg.jevcyxr.util.GameUtils;

/**
 * A chain of TilePieces starting from one board cell. Piece 0 is the head and the others follow on
 * staggered delays.
 */
public final class PieceRow {

	// Instance variable
	private int variant = 0;
	protected TilePiece[] pieces;
	/* Number of pieces in the row */
	private int pieceCount;
	/* Orientation of the pieces */
	protected int baseDirection;
	private TGBMainGameActivity activity;
	/* Reversal */
	protected boolean reversed;
	/* Current phase */
	private int phase;
	public boolean started = false;
	private boolean paused = false;
	public boolean ready = false;
	public boolean settled = false;
	public int rowIndex;

	// Constructor
	public PieceRow(TGBMainGameActivity activity, int row, int column,
			int length, int direction, boolean opponent, int variant, final int index) {
		// Init
		this.reversed = opponent;
		this.started = false;
		if (variant != 0)
			this.variant = variant;
		// rowIndex is the row's index in the world list. length must be positive: otherwise
		// pieces stays null, and the methods that read pieces.length depend on it.
		this.rowIndex = index;
		// Set count
		pieceCount = length;
		// Set attributes
		if (this.pieceCount > 0) {
			// Set activity
			this.activity = activity;
			// Set direction
			this.baseDirection = direction;
			// Init pieces
			pieces = new TilePiece[pieceCount];
			createPieces(row, column);
			phase = 0;
		}
	}

	/**
	 * Swaps 1 <-> 2 and 3 <-> 4. Input 2, or any unknown value, maps to 1.
	 */
	static int swapDirection(int direction) {
		// Any direction other than 1, 3 and 4 maps to 1
		int swapped = 1;
		switch (direction) {
		case 1:
			swapped = 2;
			break;
		case 3:
			swapped = 4;
			break;
		case 4:
			swapped = 3;
			break;
		default:
			break;
		}
		return swapped;
	}

	private void createPieces(int row, int column) {
		// Create render
		TiledTextureRegion renderPiece;
		// Piece 0 is the head. Body pieces alternate regions by index parity, and reversed rows
		// use their own head and body regions.
		for (int i = 0; i < pieceCount; i++) {
			if (this.reversed) {
				renderPiece = (i == 0) ? this.activity.getTextures().pEngineRegion.clone()
						: this.activity.getTextures().pBoggieRegion.clone();
			} else if (i == 0) {
				// Head piece depends on the variant
				TiledTextureRegion levelRegion;
				switch (this.variant) {
				case 1:
					levelRegion = this.activity.getTextures().engine1Region;
					break;
				case 2:
					levelRegion = this.activity.getTextures().engine2Region;
					break;
				case 3:
					levelRegion = this.activity.getTextures().engine3Region;
					break;
				default:
					levelRegion = this.activity.getTextures().engineRegion;
					break;
				}
				renderPiece = levelRegion.clone();
			} else {
				renderPiece = (i % 2 == 0) ? this.activity.getTextures().boggie2Region.clone()
						: this.activity.getTextures().boggie1Region.clone();
			}
			pieces[i] = new TilePiece(row, column, this.activity, i,
					renderPiece, this, this.reversed);
			// Attach
			activity.getGameScene().getChild(5).attachChild(pieces[i]);
			pieces[i].setRotation(GameUtils.rotationForOrientation(baseDirection));
		}
		// Show first one
		pieces[0].setVisible(true);
	}

	public final int getVariant() {
		return this.variant;
	}

	/**
	 * Finds another tunnel tile with the same shape on the 6 x 8 board and moves every piece
	 * there. The tile at (row, column) must be a GameTile. The break leaves only the column loop,
	 * so a match in a later row replaces an earlier one.
	 */
	final void alignToMatch(int row, int column) {
		int targetRow = 0;
		int targetCol = 0;
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 8; j++) {
				if (activity.getGrid().tiles[i][j] != null) {
					if (activity.getGrid().tiles[i][j] instanceof GameTile) {
						if (((GameTile) activity.getGrid().tiles[i][j]).hasTunnel()) {
							// Find tile with same shape
							if (row == i && column == j) {
								// Skip current
							} else {
								// Compare tile shape
								int shape = ((GameTile) activity.getGrid().tiles[i][j])
										.getShapeType();
								if (shape == ((GameTile) activity.getGrid().tiles[row][column])
										.getShapeType()) {
									// Found a tile
									targetRow = i;
									targetCol = j;
									break;
								}
							}
						}
					}
				}
			}
		}
		// Select the matching tile
		final GameTile toTile = ((GameTile) activity.getGrid().tiles[targetRow][targetCol]);
		// Move all pieces to the tile
		for (int i = 0; i < pieces.length; i++) {
			// Piece i starts after moveInterval * 100 * (i + 1) seconds. At 0.01 that gives 1 s, 2
			// s, 3 s and so on.
			final TilePiece p = pieces[i];
			// Set position
			p.setPosition(toTile.getX(), toTile.getY());
			// Set rotation based on direction
			p.setRotation(GameUtils.rotationForOrientation(swapDirection(toTile.direction)));
			// Start each piece after a delay
			activity.getGameScene().registerEntityModifier(new DelayModifier(p.getMoveInterval() * 100.0f
					* (i + 1), new PieceMoveListener(this, i, toTile,
					targetCol, targetRow)));
		}
	}

	public final TilePiece[] getPieces() {
		return this.pieces;
	}

	/**
	 * Acts only once the row is settled. Switches the interval between 0.02 and 0.01 and also
	 * updates running timers, so the change applies at once.
	 */
	public final void togglePhase() {
		if (this.settled) {
			switch (phase) {
			case 0:
				phase = 1;
				// Change motion interval
				for (int i = 0; i < pieces.length; i++) {
					pieces[i].setMoveInterval(0.02f);
					if (pieces[i].moveTimer != null)
						pieces[i].moveTimer.setTimerSeconds(0.02f);
				}
				break;
			case 1:
				phase = 0;
				// Change motion interval
				for (int i = 0; i < pieces.length; i++) {
					pieces[i].setMoveInterval(0.01f);
					if (pieces[i].moveTimer != null)
						pieces[i].moveTimer.setTimerSeconds(0.01f);
				}
				break;
			}
		}
	}

	/**
	 * Restores the 0.01 interval that pauseMotion replaced. Both methods do nothing when the row
	 * is already in the target state.
	 */
	public final void resumeMotion() {
		if (this.paused) {
			// Set paused flag
			this.paused = false;
			// Change motion interval
			for (int i = 0; i < pieces.length; i++) {
				pieces[i].setMoveInterval(0.01f);
				// Clear slowed
				pieces[i].clearSlowed();
				if (pieces[i].moveTimer != null)
					pieces[i].moveTimer.setTimerSeconds(0.01f);
			}
		}
	}

	public final void pauseMotion() {
		if (!paused) {
			// Set paused flag
			this.paused = true;
			// Change motion interval
			for (int i = 0; i < pieces.length; i++) {
				pieces[i].setMoveInterval(0.02f);
				if (pieces[i].moveTimer != null)
					pieces[i].moveTimer.setTimerSeconds(0.02f);
			}
		}
	}

	/**
	 * started is set before scheduling, so later calls do nothing. Piece i is released after i
	 * seconds: 0, 1, 2 and so on.
	 */
	public final void startSequence() {
		if (!this.started) {
			activity.sequenceStarted = true;
			this.started = true;
			// Start each piece one second after the previous one
			for (int i = 0; i < pieces.length; i++) {
				activity.getGameScene().registerEntityModifier(new DelayModifier(i * 1f,
						new PieceFinishListener(this, i)));
			}
		}
	}
}
