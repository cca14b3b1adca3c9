/*
 * Sprite that walks one member of a PieceRow from grid tile to grid tile. resolveMove reads the
 * next tile in the current direction, sets the blocked, dropping, heldAtSignal and slowed flags
 * from it, and registers a repeating TimerHandler whose callback depends on the tile's exit code.
 * The shown callbacks nudge the sprite each tick, then update row, column and direction and call
 * resolveMove again, closing the loop. Callbacks in this package read and write the
 * package-private fields directly, and every schedule method sets its target and zeroes frameCount
 * before registering its timer.
 */
package com.zenlenix.bg.jevcyxr.animation;

import com.zenlenix.bg.jevcyxr.refurbished.BufferedAnimatedSprite;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** The Class TilePiece.
 */
public final class TilePiece extends BufferedAnimatedSprite {
	
	/** The index. */
	private int index;
	
	/** The activity. */
	TGBMainGameActivity activity;
	
	/** The scale. */
	float scale;
	
	/** The direction. */
	int direction;
	
	/** The toggled. */
	private boolean toggled = true;
	
	/** The blocked. */
	private boolean blocked = false;
	
	/** The dropping. */
	private boolean dropping = false;
	
	/** The velocity initializer. */
	private VelocityInitializer velocityInitializer = null;
	
	/** The min scale. */
	private float minScale;
	
	/** The max scale. */
	float maxScale;
	
	/** The base scale. */
	float baseScale;
	
	/** The target y. */
	float targetY;
	
	/** The target x. */
	float targetX;
	
	/** The row. */
	int row;
	
	/** The column. */
	int column;
	
	/** The frame count. */
	int frameCount = 0;
	
	/** The move timer. */
	TimerHandler moveTimer = null;
	
	/** The start timer. */
	TimerHandler startTimer = null;
	
	/** Set on entering a flagged tile. */
	private boolean slowed = false;
	
	/** Whether the piece belongs to a reversed (opponent) row. */
	protected boolean reversed;
	
	/** The row this piece belongs to. */
	public PieceRow pieceRow;
	
	/** Set on entering a tile whose signal is on. */
	public boolean heldAtSignal = false;
	
	/** The width, height and short size. */
	float width,height,shortSize;
	
	/** The small size. */
	private float smallSize;
	
	/**
	 * Instantiates a new tile piece.
	 * 
	 * @param row
	 *            the row
	 * @param column
	 *            the column
	 * @param activity
	 *            the activity
	 * @param pieceIndex
	 *            the piece index
	 * @param pTiledTextureRegion
	 *            the tiled texture region
	 * @param pieceRow
	 *            the piece row
	 * @param reversed
	 *            whether the row is reversed
	 */
	public TilePiece(int row, int column, TGBMainGameActivity activity,
			int pieceIndex, TiledTextureRegion pTiledTextureRegion,
			PieceRow pieceRow, boolean reversed) {
		// The sprite is created at the origin and repositioned below, because centering it uses
		// this sprite's own getWidth and getHeight.
		super(0, 0, pTiledTextureRegion);
		this.pieceRow = pieceRow;
		this.reversed = reversed;
		// A tile's position is relative to its layer, so the layer offset is added to get scene
		// coordinates.
		float moduleX = activity.getBoardMap().getTileLayer().getTMXTile(column, row).getTileX()
				+ activity.getBoardMap().getTileLayer().getX(), moduleY = activity.getBoardMap().getTileLayer()
				.getTMXTile(column, row).getTileY()
				+ activity.getBoardMap().getTileLayer().getY();

		// 37 is half of the 74-unit tile, so this centers the sprite on the tile. For example,
		// tile x 148, layer x 10 and sprite width 50 give 148 + 10 + 37 - 25 = 170.
		float startPointX = moduleX + 37 - this.getWidth() / 2;
		float startPointY = moduleY + 37 - this.getHeight() / 2;

		this.setPosition(startPointX, startPointY);
		this.activity = activity;
		this.row = row;
		this.index = pieceIndex;
		this.column = column;
		// width and height are bookkeeping fields, separate from the sprite's getWidth and
		// getHeight. They start at 74, callbacks set them to shortSize (50) or back to 74, and the
		// schedule methods compare them with 74 to pick one of two callbacks.
		width=74f;
		height=74f;
		this.shortSize=50f;
		this.smallSize=24;
		this.scale = 1;
		this.minScale = 0.5f;
		this.maxScale = 1.5f;
		this.baseScale = 1;
		// Ticks come 0.01 s apart, so a 100-tick callback nominally spans 1 second.
		this.moveInterval = 0.01f;
		// The piece starts hidden, and resolveMove also hides it once it is dropping.
		this.setVisible(false);

	}

	/**
	 * Align with previous.
	 */
	private void alignWithPrevious(){
		// The head has no predecessor. The piece moved is the row's piece at this index.
		if (index != 0) {
			TilePiece piece, previousPiece;
			piece = pieceRow.pieces[index];
			previousPiece = pieceRow.pieces[index - 1];
			// Each follower is placed 5 units into its predecessor's span, measured with the
			// predecessor's getWidth on both axes.
			float offset = 5;
			// Direction 4 steps to row-1, so the follower trails below its predecessor. For
			// example, predecessor y 200 and width 74 put the follower at 200 + 74 - 5 = 269.
			if(previousPiece.direction==4 && piece.direction==4 && !previousPiece.blocked){
				float lowerEdge = previousPiece.getY() + previousPiece.getWidth();
				piece.setPosition(
						piece.getX(),
						lowerEdge - offset);
			}
			// Direction 3 steps to row+1, so the follower sits above. A pair is aligned only when
			// both pieces share a direction and the predecessor is not blocked.
			if(previousPiece.direction==3 && piece.direction==3 && !previousPiece.blocked){
				float upperEdge = previousPiece.getY() - previousPiece.getWidth();
				piece.setPosition(
						piece.getX(),
						upperEdge + offset);
			}
			// Direction 1 steps to column+1, so the follower sits to the left.
			if(previousPiece.direction==1 && piece.direction==1 && !previousPiece.blocked){
				float lowerEdge = previousPiece.getX() - previousPiece.getWidth();
				piece.setPosition(
						lowerEdge + offset,
						piece.getY());
			}
			// Direction 2 steps to column-1, so the follower sits to the right.
			if(previousPiece.direction==2 && piece.direction==2 && !previousPiece.blocked){
				float lowerEdge = previousPiece.getX() + previousPiece.getWidth();
				piece.setPosition(
						lowerEdge - offset,
						piece.getY());
			}					

		}
	}

	/**
	 * Schedule down, turning right.
	 */
	private void scheduleDownTurnRight(){
		// targetY is the scene y of the tile at row+1, and the callback registered below reads it.
		this.targetY = activity.getBoardMap().getTileLayer().getTMXTile(column, row + 1).getTileY()
		+ activity.getBoardMap().getTileLayer().getY();
		frameCount = 0;
		// A height below 74, such as the 50 a turning callback sets, picks the first callback, and
		// the full 74 picks the second. resolveMove, the only caller, has already unregistered the
		// previous moveTimer.
		if(this.height<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new PieceSpinCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new PieceRiseCallback(this)));

	}

	/**
	 * Schedule down aligned.
	 */
	private void scheduleDownAligned(){
		// Aligned steps first snap this piece against its predecessor, so the gap is fixed before
		// the tick count starts.
		this.alignWithPrevious();
		frameCount = 0;
		this.targetY = activity.getBoardMap().getTileLayer().getTMXTile(column, row + 1).getTileY()
		+ activity.getBoardMap().getTileLayer().getY();
		if(this.height<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new PieceDropCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new StraightDropCallback(this)));
	}


	/**
	 * Schedule down, turning left.
	 */
	private void scheduleDownTurnLeft(){
		// Same row+1 target and frameCount reset as the other downward steps, with a different
		// callback pair.
		this.targetY = activity.getBoardMap().getTileLayer().getTMXTile(column, row + 1).getTileY()
		+ activity.getBoardMap().getTileLayer().getY();
		frameCount = 0;
		if(this.height<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new FallTurnCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new DiveTurnCallback(this)));
	}

	/**
	 * Schedule up, turning right.
	 */
	private void scheduleUpTurnRight(){
		// Upward steps target the scene y of the tile at row-1.
		this.targetY = activity.getBoardMap().getTileLayer().getTMXTile(column, row - 1).getTileY()
		+ activity.getBoardMap().getTileLayer().getY();
		frameCount = 0;
		if(this.height<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new RiseTurnCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new PieceMoveUpCallback(this)));
	}


	/**
	 * Schedule up aligned.
	 */
	private void scheduleUpAligned(){
		// In the height-below-74 case the callback runs 76 ticks of 0.6578947 (about 50 units);
		// otherwise it runs 100 ticks of 0.74 (74 units). Both end at targetY with height set back
		// to 74 and scale to baseScale.
		this.alignWithPrevious();
		this.targetY = activity.getBoardMap().getTileLayer().getTMXTile(column, row - 1).getTileY()
		+ activity.getBoardMap().getTileLayer().getY();
		frameCount = 0;
		if(this.height<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideDownFastCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideDownCallback(this)));
	}
		

	/**
	 * Schedule up, turning left.
	 */
	private void scheduleUpTurnLeft(){
		// Both callbacks here finish one row up with direction 2 and width set to shortSize.
		this.targetY = activity.getBoardMap().getTileLayer().getTMXTile(column, row - 1).getTileY()
		+ activity.getBoardMap().getTileLayer().getY();
		frameCount = 0;
		if(this.height<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideDownSpinCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideDownRotateCallback(this)));
	}
	
	/**
	 * Schedule left, turning down.
	 */
	private void scheduleLeftTurnDown(){
		// Leftward steps test width rather than height. SlideDownRotateCallback sets width to 50
		// when it turns a piece to direction 2, so the next left step takes the first callback.
		this.targetX = activity.getBoardMap().getTileLayer().getTMXTile(column - 1, row).getTileX()
		+ activity.getBoardMap().getTileLayer().getX();
		frameCount = 0;
		if(this.width<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new FastArcTimer(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlowArcTimer(this)));
	}
	

	/**
	 * Schedule left, turning up.
	 */
	private void scheduleLeftTurnUp(){
		// Both callbacks end at column-1 facing direction 4 with height set to shortSize, and the
		// next upward step's height test then sees that value.
		this.targetX = activity.getBoardMap().getTileLayer().getTMXTile(column - 1, row).getTileX()
		+ activity.getBoardMap().getTileLayer().getX();
		frameCount = 0;
		if(this.width<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideLeftSpinCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideLeftRotateCallback(this)));
	}

	/**
	 * Schedule left aligned.
	 */
	private void scheduleLeftAligned(){	
		// Aligned left step: snap to the predecessor, then target the scene x of column-1.
		this.alignWithPrevious();
		frameCount = 0;
		this.targetX = activity.getBoardMap().getTileLayer().getTMXTile(column - 1, row).getTileX()
		+ activity.getBoardMap().getTileLayer().getX();	
		if(this.width<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideLeftAlignedFastCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideLeftAlignedCallback(this)));
	}
	

	/**
	 * Schedule right aligned.
	 */
	private void scheduleRightAligned(){	
		// Aligned right step: snap to the predecessor, then target the scene x of column+1.
		this.alignWithPrevious();
		frameCount = 0;
		this.targetX = activity.getBoardMap().getTileLayer().getTMXTile(column + 1, row).getTileX()
		+ activity.getBoardMap().getTileLayer().getX();
		if(this.width<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideRightAlignedFastCallback  (this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideRightAlignedCallback  (this)));
	}


	/**
	 * Schedule right, turning down.
	 */
	private void scheduleRightTurnDown(){
		// Right step that turns downward, targeting the scene x of column+1.
		this.targetX = activity.getBoardMap().getTileLayer().getTMXTile(column + 1, row).getTileX()
		+ activity.getBoardMap().getTileLayer().getX();
		frameCount = 0;
		if(this.width<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideRightFastCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideRightCallback(this)));
	}

	/**
	 * Schedule right, turning up.
	 */
	private void scheduleRightTurnUp(){
		// Right step that turns upward, with the same column+1 target as the other right steps.
		this.targetX = activity.getBoardMap().getTileLayer().getTMXTile(column + 1, row).getTileX()
		+ activity.getBoardMap().getTileLayer().getX();
		frameCount = 0;
		if(this.width<74){
			this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideRightAltFastCallback(this)));
		}
		else this.registerUpdateHandler(moveTimer = new TimerHandler(moveInterval,true,new SlideRightAltCallback(this)));
	}

	/**
	 * Sets the move interval.
	 * 
	 * @param interval
	 *            the new move interval
	 */
	public final void setMoveInterval(float interval) {
		// Only timers created after this call use the new interval; a running moveTimer keeps the
		// interval it was built with.
		moveInterval = interval;
	}
	
	/**
	 * Sets the direction.
	 * 
	 * @param direction
	 *            the direction
	 */
	public final void setDirection(int direction) {
		// Codes as resolveMove reads them: 1 steps to column+1, 2 to column-1, 3 to row+1 and 4 to
		// row-1.
		this.direction = direction;
	}
	
	/**
	 * Checks if is dropping.
	 * 
	 * @return true, if is dropping
	 */
	public final boolean isDropping(){
		return dropping;
	}
	
	/**
	 * Clear dropping.
	 */
	public final void clearDropping(){
		// resolveMove sets dropping when the next tile has a tunnel, and this is the only place
		// that clears it. While it is set, resolveMove hides the piece and schedules nothing.
		dropping = false;
	}
	
	/**
	 * Sets the row.
	 * 
	 * @param r
	 *            the new row
	 */
	public final void setRow(int r) {
		// This changes only the grid cell resolveMove reads next; the sprite itself does not move.
		row = r;
	}

	/**
	 * Sets the column.
	 * 
	 * @param c
	 *            the new column
	 */
	public final void setColumn(int c) {
		// Like setRow, this changes only the cell lookup, not the sprite position.
		column = c;
	}

	public final boolean isReversed() {
		return reversed;
	}
	
	public final int getDirection() {
		return this.direction;
	}
	
	public final boolean isBlocked() {
		return this.blocked;
	}

	public final int getIndex() {
		return index;
	}
	
	/**
	 * While slowed is set, the tail calls pieceRow.resumeMotion on every resolveMove, which never
	 * clears the flag itself.
	 */
	public final void clearSlowed() {
		slowed = false;
	}

	/**
	 * Field initializers run before the constructor body, so the constructor replaces this 0 with
	 * 0.01 in every piece.
	 */
	private float moveInterval=0;
	public final float getMoveInterval() {
		return moveInterval;
	}
	
	/**
	 * Resolve move.
	 */
	final void resolveMove(){
		// The finished callback belongs to a repeating TimerHandler, and unregistering it here is
		// what stops its ticks. Each shown callback calls resolveMove at its final frame.
		if(moveTimer!=null)this.unregisterUpdateHandler(moveTimer);
		
		// a held head piece starts its delayed callback
		if(index==0 && pieceRow.getPieces()[0].heldAtSignal)
			this.registerUpdateHandler(startTimer=new TimerHandler(2,new PieceResetCallback(this)));

		// once the head is held, the head itself and any piece next to its predecessor stop here
		if(pieceRow.getPieces()[0].heldAtSignal && index==0)
			return;
		// A follower stops when its row or its column is one off from its predecessor's, and any
		// one of the four tests is enough. For example, row 3 col 2 against a predecessor at row 3
		// col 3 matches column + 1 and returns.
		if(pieceRow.getPieces()[0].heldAtSignal && index!=0){
			if(pieceRow.getPieces()[index].row + 1 == pieceRow.getPieces()[index - 1].row
					|| pieceRow.getPieces()[index].row - 1 == pieceRow.getPieces()[index - 1].row
					|| pieceRow.getPieces()[index].column + 1 == pieceRow.getPieces()[index - 1].column
					|| pieceRow.getPieces()[index].column - 1 == pieceRow.getPieces()[index - 1].column){
				return;
			}
		}
		
	// This holds only for the tail piece, which runs the row-level follow-up after its own step.
	if	(index==pieceRow.getPieces()[pieceRow.getPieces().length-1].index)
		{
			// The tail is found by comparing index with the last array element's index. When the
			// tail is dropping, its row and column go to pieceRow.alignToMatch.
			if(pieceRow.getPieces()[pieceRow.getPieces().length-1].dropping)pieceRow.alignToMatch(pieceRow.getPieces()[pieceRow.getPieces().length-1].row, pieceRow.getPieces()[pieceRow.getPieces().length-1].column);
		}
	if(index==pieceRow.getPieces()[pieceRow.getPieces().length-1].index )
		{
			// This pairs with the pauseMotion calls below: the row resumes once the tail itself
			// handles a step with slowed set.
			if(pieceRow.getPieces()[pieceRow.getPieces().length-1].slowed) pieceRow.resumeMotion();
		}
	
	// dropping is also checked in the scheduling guard, so a dropping piece is hidden and not
	// scheduled again until clearDropping.
	if(dropping)this.setVisible(false);
		// Only the head, when free and not dropping, flips toggled, plays the move sound and
		// steers its row's particle system, which is looked up by reversed and rowIndex.
		if(index==0 && !blocked && !dropping){
			toggled = !toggled;
			activity.getSoundController().playMoveSound();
			
			// The local point (36,26) is converted to scene coordinates, and the emitter is
			// centered 5 units up and left of it.
			float[] center=convertLocalToSceneCoordinates(36,26);
			((CircleParticleEmitter) activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).getParticleEmitter()).setCenter(center[0]-5, center[1]-5);
			// Each direction removes the previous initializer before adding its own, so one
			// velocity stays on the system: direction 1 gets x -80, 2 x +80, 3 y -80 and 4 y +80.
			if(direction==1) {
				if(velocityInitializer!=null)activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).removeParticleInitializer(velocityInitializer);
			  this.velocityInitializer = new VelocityInitializer(-80,-80,0,0);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).addParticleInitializer(velocityInitializer);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).setParticlesSpawnEnabled(true);
			}
			if(direction==2) {
				if(velocityInitializer!=null)activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).removeParticleInitializer(velocityInitializer);
			  this.velocityInitializer = new VelocityInitializer(80,80,0,0);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).addParticleInitializer(velocityInitializer);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).setParticlesSpawnEnabled(true);
			}
			if(direction==3) {
				if(velocityInitializer!=null)activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).removeParticleInitializer(velocityInitializer);
			  this.velocityInitializer = new VelocityInitializer(0,0,-80,-80);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).addParticleInitializer(velocityInitializer);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).setParticlesSpawnEnabled(true);
			}
			if(direction==4) {
				if(velocityInitializer!=null)activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).removeParticleInitializer(velocityInitializer);
			  this.velocityInitializer = new VelocityInitializer(0,0,80,80);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).addParticleInitializer(velocityInitializer);
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).setParticlesSpawnEnabled(true);
			}			
		}
		else {
			// A blocked head switches particle spawning off.
			if(index==0 && blocked) {
			activity.getWorld().getSystem(this.reversed,pieceRow.rowIndex).setParticlesSpawnEnabled(false);
			}
		}
		
		
		// The next step is scheduled only while the piece is free, the grid is running and the
		// row is not ready.
		if (!blocked && !activity.getGrid().isStopped() && !dropping
				&&  !pieceRow.ready)
		{
					AbstractPiece nextTile = null;
					TileType move;
					// No schedule method changes direction, so at most one of the four branches
					// runs. A direction outside 1-4 schedules nothing and reports no dead end.
					if (direction == 1) {
					// Column 7 is the last column checked for a right step, so a piece there
					// reports a dead end.
					if (column != 7) {
						nextTile = activity.getGrid().tiles[row][column + 1];
						if (nextTile != null && nextTile instanceof GameTile) {
							// Each non-reversed piece disables the tile it enters. From level 5
							// up, the tail re-enables it in the same call, so the tile ends
							// enabled once the tail has passed.
							if (!this.reversed)((GameTile) nextTile).setEnabled(false);
								if(!this.reversed && index==pieceRow.getPieces()[pieceRow.getPieces().length-1].index && activity.getLevel()>4)
								((GameTile) nextTile).setEnabled(true);
								// blocked is set after the guard above, so this step into the
								// finish tile still runs; the next resolveMove then schedules
								// nothing.
								if(((GameTile) nextTile).hasFinish() && !this.reversed && pieceRow.getVariant()==((GameTile) nextTile).getVariant())this.blocked=true;
								if(((GameTile) nextTile).hasTunnel()) {
									// With a tunnel, this step still runs and the next call hides
									// the piece.
									dropping=true;
								}
								if(((GameTile) nextTile).isSignalOn()) {
									// Holding needs the signal to be both present and on. The hold
									// checks at the top of resolveMove read only the head's flag.
									if(((GameTile) nextTile).hasSignal())heldAtSignal=true;
								}
								if(((GameTile) nextTile).isFlagged()){
									// The row stays paused until the tail piece reaches
									// resolveMove with slowed set.
									slowed=true;
									pieceRow.pauseMotion();
								}
								// Exit codes come from the tile type at the tile's current index.
								// Without a matching right exit, the other type is tried (index 0
								// tries type 1, any other index tries type 0), and only then is a
								// dead end reported.
								move = ((GameTile) nextTile)
										.getTileType(((GameTile) nextTile).getTileIndex());
									// For a right move, right exit 2 means straight, 3 a turn up
									// and 4 a turn down; any other value falls through to the
									// other tile type.
									if (move.getRightExit() != 0 && move.getRightExit() == 2) {
										scheduleRightAligned();
									} else if (move.getRightExit() != 0 && move.getRightExit() == 3) {
										scheduleRightTurnUp();
									} else if (move.getRightExit() != 0 && move.getRightExit() == 4) {
										scheduleRightTurnDown();
									} else {
										if (((GameTile) nextTile).getTileIndex() == 0) {
											move = ((GameTile) nextTile).getTileType(1);
										} else
											move = ((GameTile) nextTile)
													.getTileType(0);
										// A null fallback type counts as a dead end.
										if (move != null) {
											if (move.getRightExit() != 0 && move.getRightExit() == 2) {
												scheduleRightAligned();
											} else if (move.getRightExit() != 0 && move.getRightExit() == 3) {
												scheduleRightTurnUp();
											} else if (move.getRightExit() != 0 && move.getRightExit() == 4) {
												scheduleRightTurnDown();
											} else
												activity.getGrid().onDeadEnd(this.reversed,pieceRow);
										} else
											activity.getGrid().onDeadEnd(this.reversed,pieceRow);
									}
	
							} else
								activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					} else
						activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					}
	
				
					
					
					
					
					if (direction == 2) {
					// Column 0 is the left edge, so a left step there is a dead end.
					if (column != 0) {
						nextTile = activity.getGrid().tiles[row][column - 1];
						if (nextTile != null && nextTile instanceof GameTile) {
							// The tile side effects match the right-step branch: disable, tail
							// re-enable, finish, tunnel, signal and flag.
							if (!this.reversed)((GameTile) nextTile).setEnabled(false);
							if(!this.reversed && index==pieceRow.getPieces()[pieceRow.getPieces().length-1].index && activity.getLevel()>4)((GameTile) nextTile).setEnabled(true);
							if(((GameTile) nextTile).hasFinish() && !this.reversed &&pieceRow.getVariant()==((GameTile) nextTile).getVariant())this.blocked=true;
							if(((GameTile) nextTile).hasTunnel()) {
								dropping=true;
							}
							if(((GameTile) nextTile).isSignalOn()) {
								if(((GameTile) nextTile).hasSignal())heldAtSignal=true;
							}
							if(((GameTile) nextTile).isFlagged()){
								slowed=true;
								pieceRow.pauseMotion();
							}
							// Left exits use the same lookup as the right branch: current tile
							// type first, then the other type.
							move = ((GameTile) nextTile)
									.getTileType(((GameTile) nextTile).getTileIndex());
								// For a left move, left exit 1 means straight, 3 a turn up and 4
								// a turn down.
								if (move.getLeftExit() != 0 && move.getLeftExit() == 1) {
									scheduleLeftAligned();
								} else if (move.getLeftExit() != 0 && move.getLeftExit() == 3) {
									scheduleLeftTurnUp();
								} else if (move.getLeftExit() != 0 && move.getLeftExit() == 4) {
									scheduleLeftTurnDown();
								} else {
									if (((GameTile) nextTile).getTileIndex() == 0) {
										move = ((GameTile) nextTile).getTileType(1);
									} else
										move = ((GameTile) nextTile)
												.getTileType(0);
									if (move != null) {
										if (move.getLeftExit() != 0 && move.getLeftExit() == 1) {
											scheduleLeftAligned();
										} else if (move.getLeftExit() != 0 && move.getLeftExit() == 3) {
											scheduleLeftTurnUp();
										} else if (move.getLeftExit() != 0 && move.getLeftExit() == 4) {
											scheduleLeftTurnDown();
										} else
											activity.getGrid().onDeadEnd(this.reversed,pieceRow);
									} else
										activity.getGrid().onDeadEnd(this.reversed,pieceRow);
								}
	
						} else
							activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					} else
						activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					}
					
					
					
	
				
					
					if (direction == 3) {
					// Row 5 is the last row checked for a downward step.
					if (row != 5) {
						nextTile = activity.getGrid().tiles[row + 1][column];
						if (nextTile != null && nextTile instanceof GameTile) {
							if (!this.reversed)((GameTile) nextTile).setEnabled(false);
							if(!this.reversed && index==pieceRow.getPieces()[pieceRow.getPieces().length-1].index && activity.getLevel()>4)
								((GameTile) nextTile).setEnabled(true);
							if(((GameTile) nextTile).hasFinish() && !this.reversed &&pieceRow.getVariant()==((GameTile) nextTile).getVariant())this.blocked=true;
							if(((GameTile) nextTile).hasTunnel()) {
								dropping=true;
							}
							if(((GameTile) nextTile).isSignalOn()) {
								if(((GameTile) nextTile).hasSignal())heldAtSignal=true;
							}
							if(((GameTile) nextTile).isFlagged()){
								slowed=true;
								pieceRow.pauseMotion();
							}
							// Down exits use the same two-type lookup before a dead end is
							// reported.
							move = ((GameTile) nextTile)
									.getTileType(((GameTile) nextTile).getTileIndex());
								// For a down move, down exit 1 means a turn left, 4 straight and 2
								// a turn right.
								if (move.getDownExit() != 0 && move.getDownExit() == 1) {
									scheduleDownTurnLeft();
								} else if (move.getDownExit() != 0 && move.getDownExit() == 4) {
									scheduleDownAligned();
								} else if (move.getDownExit() != 0 && move.getDownExit() == 2) {
									scheduleDownTurnRight();
								} else {
									if (((GameTile) nextTile).getTileIndex() == 0) {
										move = ((GameTile) nextTile).getTileType(1);
									} else
										move = ((GameTile) nextTile)
												.getTileType(0);
									if (move != null) {
										if (move.getDownExit() != 0 && move.getDownExit() == 1) {
											scheduleDownTurnLeft();
										} else if (move.getDownExit() != 0 && move.getDownExit() == 4) {
											scheduleDownAligned();
										} else if (move.getDownExit() != 0 && move.getDownExit() == 2) {
											scheduleDownTurnRight();
										} else
											activity.getGrid().onDeadEnd(this.reversed,pieceRow);
									} else
										activity.getGrid().onDeadEnd(this.reversed,pieceRow);
								}
	
						} else
							activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					} else
						activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					}
					
					
					
					
	
					if (direction == 4) {
					// Row 0 is the top edge for an upward step.
					if (row != 0) {
						nextTile = activity.getGrid().tiles[row - 1][column];
						if (nextTile != null && nextTile instanceof GameTile) {
							if (!this.reversed)((GameTile) nextTile).setEnabled(false);
							if(!this.reversed && index==pieceRow.getPieces()[pieceRow.getPieces().length-1].index && activity.getLevel()>4)
								((GameTile) nextTile).setEnabled(true);
							if(((GameTile) nextTile).hasFinish() && !this.reversed &&  pieceRow.getVariant()==((GameTile) nextTile).getVariant())this.blocked=true;
							if(((GameTile) nextTile).hasTunnel()) {
								dropping=true;
							}
							if(((GameTile) nextTile).isSignalOn()) {
								if(((GameTile) nextTile).hasSignal())heldAtSignal=true;
							}
							if(((GameTile) nextTile).isFlagged()){
								slowed=true;
								pieceRow.pauseMotion();
							}
							// Up exits use the same two-type lookup, falling back to the other
							// tile type.
							move = ((GameTile) nextTile)
									.getTileType(((GameTile) nextTile).getTileIndex());
								// For an up move, up exit 1 means a turn left, 3 straight and 2 a
								// turn right.
								if (move.getUpExit() != 0 && move.getUpExit() == 1) {
									scheduleUpTurnLeft();
								} else if (move.getUpExit() != 0 && move.getUpExit() == 3) {
									scheduleUpAligned();
								} else if (move.getUpExit() != 0 && move.getUpExit() == 2) {
									scheduleUpTurnRight();
								} else {
									if (((GameTile) nextTile).getTileIndex() == 0) {
										move = ((GameTile) nextTile).getTileType(1);
									} else
										move = ((GameTile) nextTile)
												.getTileType(0);
									if (move != null) {
										if (move.getUpExit() != 0 && move.getUpExit() == 1) {
											scheduleUpTurnLeft();
										} else if (move.getUpExit() != 0 && move.getUpExit() == 3) {
											scheduleUpAligned();
										} else if (move.getUpExit() != 0 && move.getUpExit() == 2) {
											scheduleUpTurnRight();
										} else
											activity.getGrid().onDeadEnd(this.reversed,pieceRow);
									} else
										activity.getGrid().onDeadEnd(this.reversed,pieceRow);
								}
	
						} else
							activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					} else
						activity.getGrid().onDeadEnd(this.reversed,pieceRow);
					}
			}
		}


}
