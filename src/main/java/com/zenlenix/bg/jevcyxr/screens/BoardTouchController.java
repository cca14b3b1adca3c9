package com.zenlenix.bg.jevcyxr.screens;

import android.content.Context;
import android.os.Vibrator;

import com.zenlenix.bg.jevcyxr.animation.AbstractPiece;
import com.zenlenix.bg.jevcyxr.animation.BoardState;
import com.zenlenix.bg.jevcyxr.animation.EffectSprite;
import com.zenlenix.bg.jevcyxr.animation.GameTile;
import com.zenlenix.bg.jevcyxr.animation.PieceRow;
import com.zenlenix.bg.jevcyxr.animation.TilePiece;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import java.io.IOException;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Touch handling for the 6×8 board. tiles is indexed [row][column] as MapLoader fills it.
 */
public final class BoardTouchController implements Scene.IOnSceneTouchListener
{
	private boolean finished;
	private boolean spinning;
	TGBMainGameActivity activity;
	public AbstractPiece[][] tiles;
	private int moveCount;
	private boolean busy = false;
	private boolean enabled = true;

	AbstractPiece selectedTile = null;
	AbstractPiece dropTarget;

	public BoardTouchController(TGBMainGameActivity activity)
	{
		finished = false;
		spinning = false;
		this.activity = activity;
	}

	private TMXTile tileAt(float x, float y)
	{
		return activity.getBoardMap().getTileLayer().getTMXTileAt(x, y);
	}

	/**
	 * Returns null when the point is outside the layer or the cell is empty. The cell is read as
	 * [row][column].
	 */
	private AbstractPiece gridTileAt(float x, float y)
	{
		final TMXTile t = tileAt(x, y);
		if (t == null)
		{
			return null;
		}
		final int row = t.getTileRow();
		final int column = t.getTileColumn();
		return tiles[row][column];
	}

	/**
	 * When spinning, the piece rotates over 2 s while being tinted. Otherwise it moves over 1 s
	 * and rotates. A direction outside 1–4 only rotates. For example, direction 2 from x=148 ends
	 * at x=74.
	 */
	public void animateTile(TilePiece tile, int rotationModifier)
	{
		if (spinning)
		{
			tile.registerEntityModifier(new ParallelEntityModifier(new IEntityModifier[] {
					new RotationModifier(2L, tile.getRotation(), tile.getRotation()+rotationModifier,new ParticleCenterListenerB(this,tile)),
					new SequenceEntityModifier(new IEntityModifier[] {
							new ColorModifier(3, 1, .52F, 1, .12F, 1, .14F)
					} )}));
		}
		else
		{
			// directions 1/2 move along x, 3/4 along y, one tile (74 px) per step
			tile.registerEntityModifier(new ParallelEntityModifier(new IEntityModifier[] {
					new MoveModifier(1, tile.getX(),tile.getX()
							+ ((tile.getDirection() == 1) ? 1 :
								(tile.getDirection() == 2) ? -1 : 0) * 74,
								tile.getY(), tile.getY()
								+ ((tile.getDirection() == 3) ? 1 :
									(tile.getDirection() == 4) ? -1 : 0) * 74,new ParticleCenterListenerA(this,tile)),
									new RotationModifier(1, tile.getRotation(), tile.getRotation()+rotationModifier
											)}));
		}
	}

	public void start()
	{
		spinning = true;
	}

	/**
	 * Even-indexed pieces turn +30° and odd ones −30°, so neighbours rotate in opposite
	 * directions.
	 */
	public void animateGroup(PieceRow group)
	{
		group.ready = true;
		for (int i = 0; i < group.getPieces().length; i++)
		{
			if (i%2 == 0)
			{
				animateTile(group.getPieces()[i], +30);
			}
			else
			{
				animateTile(group.getPieces()[i], -30);
			}
		}
	}

	/**
	 * The finished flag makes the crash sound, shake and delayed ShuffleListener run once per
	 * level. Later failures are ignored until loadLevel resets it. A reversed group animates whether
	 * or not finished is set.
	 */
	public void onDeadEnd(final boolean reversed, final PieceRow group)
	{
		if (!finished &&!reversed)
		{
			activity.getSoundController().playCrashSound();
			activity.getGameCamera().startShake();
			finished = true;
			activity.getGameScene().registerEntityModifier(new DelayModifier(3, new ShuffleListener(this)));
		}

		if (reversed && group != null)
		{
			animateGroup(group);
		}
	}

	public boolean isStopped() {
		return finished;
	}

	/**
	 * The flags are reset before loading so that a crash on the previous level does not block the
	 * new one. Null cells are not attached to the scene.
	 */
	public void loadLevel() throws IOException {
		busy = false;
		finished= false;
		spinning = false;
		final BoardState boardState =  new MapLoader(activity).loadLevel(activity, activity.getEpisode(), activity.getLevel());
		tiles = boardState.getTiles();
		moveCount = boardState.getMoveCount();
		for (int i = 0; i < 6; i ++)
		{
			for(int j= 0; j < 8; j++) {
				final AbstractPiece tile = tiles[i][j];
				if(tile  != null)
				{
					activity.getGameScene().getChild(2).attachChild(tile);
				}
			}

		}

		// The listener is registered only after tiles is filled, because gridTileAt indexes into
		// it.
		activity.getGameScene().setOnSceneTouchListener(this);
	}

	/**
	 * Returns false when there are no rows or the first row has not started. Otherwise it is true
	 * only if every piece of every row is blocked.
	 */
	public boolean isSolved() {
		if(activity.getWorld().getRows() == null || activity.getWorld().getRows().size() <= 0 || !activity.getWorld().getRows().get(0).started) {
			return false;
		}
		for( int i = 0; i < activity.getWorld().getRows().size(); i++ ) {
			for (int j = 0; j < activity.getWorld().getRows().get(i).getPieces().length; j ++) {
				if(!activity.getWorld().getRows().get(i).getPieces()[j].isBlocked())
					return false;

			}
		}
		return true;
	}

	/**
	 * Only game tiles have touch areas to unregister, but every cell is nulled.
	 */
	public void clearBoard() {
		for (int i = 0; i < 6; i ++)
		{
			for(int j= 0; j < 8; j++) {
				if(tiles[i][j]!= null && tiles[i][j] instanceof GameTile) {
					activity.getGameScene().unregisterTouchArea(tiles[i][j]);
				}
				tiles[i][j] = null;

			}

		}
	}

	/**
	 * After a flip, a turn or a start touch: a short vibration when the VIBRATE option is on.
	 */
	public void onTileChanged(final int row, final int column) {
		if (activity.getProgress().getBooleanPrefOrTrue("VIBRATE")) {
			((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
		}
	}

	/**
	 * After a bomb: the removed tile's touch area goes, as clearBoard does for every game tile.
	 */
	static void onTileRemoved(final BoardTouchController controller) {
		controller.activity.getGameScene().unregisterTouchArea(controller.dropTarget);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)  {
		switch(pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
		{
			final float reqX= pSceneTouchEvent.getX();
			final float reqY= pSceneTouchEvent.getY();
			selectedTile = gridTileAt(reqX, reqY);
			break;
		}
		case TouchEvent.ACTION_MOVE:
		{
			// An effect sprite follows the finger. A game tile follows only while movable, and
			// its overlay moves with it.
			if(selectedTile != null
			&& (
			selectedTile instanceof EffectSprite
			|| (
			selectedTile instanceof GameTile
			&& ((GameTile)selectedTile).isMovable()
			)
			)
			) {
				selectedTile.setPosition(pSceneTouchEvent.getX() - selectedTile.getWidth() / 2, pSceneTouchEvent.getY() - selectedTile.getHeight() / 2);
			}
			if(selectedTile != null && selectedTile instanceof GameTile && ((GameTile)selectedTile).isMovable()) {
				selectedTile.setPosition(pSceneTouchEvent.getX() - selectedTile.getWidth() / 2, pSceneTouchEvent.getY() - selectedTile.getHeight() / 2);

				((GameTile)selectedTile).getGreenOverlay().setPosition(pSceneTouchEvent.getX() - selectedTile.getWidth() / 2, pSceneTouchEvent.getY() - selectedTile.getHeight() / 2);
				
				

			}

			break;
		}

		case TouchEvent.ACTION_UP:
		{
			// The drop target is looked up from the board contents at the finger position, not
			// from where the dragged piece is drawn.
			dropTarget = gridTileAt(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if(selectedTile != null) {
				// an effect sprite dropped onto a game tile without tunnel removes that tile
				if(
				dropTarget != null
				&& selectedTile instanceof EffectSprite
				&& !(dropTarget instanceof EffectSprite)
				&& dropTarget instanceof GameTile
				&& !((GameTile)dropTarget).hasTunnel()
				)
				{
					((EffectSprite)selectedTile).play();
					// The cell is recomputed from the touch point. Removal runs on the update
					// thread rather than in the touch callback.
					final TMXTile tile = tileAt(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					if(tile != null) {
						final int row = tile.getTileRow();
						final int column = tile.getTileColumn();
						activity.runOnUpdateThread(new TileRemovalRunnable(this,row, column));

					}
					break;
				}
				// a movable game tile dropped onto an empty cell moves there
				else if(
				tileAt(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) != null
				&&  selectedTile instanceof GameTile
				&& ((GameTile)selectedTile).isMovable()
				&& dropTarget == null
				)
				{
					final TMXTile tile = tileAt(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					final int row = tile.getTileRow();
					final int col = tile.getTileColumn();

					final TMXTile tile2 = ((GameTile)selectedTile).getTmxTile();
					final int row2 = tile2.getTileRow();
					final int col2 = tile2.getTileColumn();
					// Because dropTarget is null while the source cell still holds selectedTile,
					// the target is always a different cell. Clearing the source cell below
					// therefore cannot erase the piece just placed.
					tiles[row][col] = selectedTile;
					((GameTile)tiles[row][col]).setTmxTile(tile);
					// Snaps the piece to the cell origin plus the layer offset, the same formula
					// MapLoader uses.
					tiles[row][col].setPosition(((GameTile)tiles[row][col]).getTmxTile().getTileX() + activity.getBoardMap().getTileLayer().getX(), ((GameTile)tiles[row][col]).getTmxTile().getTileY() + activity.getBoardMap().getTileLayer().getY());
					((GameTile)tiles[row][col]).getGreenOverlay().setPosition(tiles[row][col]);

					tiles[row2][col2] = null;
					break;
				}
				// otherwise snap the dragged piece back to where it came from
				else if(selectedTile instanceof GameTile && ((GameTile)selectedTile).isMovable()) {
					selectedTile.setPosition(((GameTile)selectedTile).getTmxTile().getTileX() + activity.getBoardMap().getTileLayer().getX(), ((GameTile)selectedTile).getTmxTile().getTileY() + activity.getBoardMap().getTileLayer().getY());
					((GameTile)selectedTile).getGreenOverlay().setPosition(selectedTile);
				}
				else if(selectedTile instanceof EffectSprite){
					selectedTile.setInitialPosition();
				}
				selectedTile = null;
			}
			break;
		}


		}
		// Every touch event is consumed.
		return true;
	}
}
