/*
 * Text label placed beside a board tile, with a background sprite attached to scene child 8.
 * Showing fades both in, making each visible as its fade starts. Hiding slides both off the nearer
 * screen edge and hides them once the slide ends. setVisible drives both; setTextVisible, used by
 * the listeners, changes only the text.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public final class TileLabel extends Text {
	
	private float originX;
	private float originY;
	
	private int tileRow;
	private int tileColumn;

	RegionSprite background;


	public TileLabel(final int row,final int col, TGBMainGameActivity base, Font font,
			String string) {
		super(0, 0, font, string);
		
		// The tile is looked up column first, then row, and offset by the tile layer's position
		// and fixed pixel shifts.
		originX = base.getBoardMap().getTileLayer().getTMXTile(col, row).getTileX()+base.getBoardMap().getTileLayer().getX()+74f-20f;
		originY = base.getBoardMap().getTileLayer().getTMXTile(col, row).getTileY()+base.getBoardMap().getTileLayer().getY()-37f;
		
		
		background = new RegionSprite(originX, originY-(base.getTextures().introTextRegion.getHeight()/3), base.getTextures().introTextRegion.clone());
		
		base.getGameScene().getChild(8).attachChild(background);
		
		this.setPosition(originX+20f,  originY-10f);
		
		// This must run after the text exists: the background is 40 wider than the text, leaving
		// 20 on each side, since the text sits 20 right of the origin.
		background.setWidth(getWidth()+40f);
		
		tileRow = row;
		tileColumn = col;
	}


	public int getTileRow() {
		return tileRow;
	}
	
	public int getTileColumn() {
		return tileColumn;
	}
	
	/**
	 * Animates the visibility of the labels with respect to its
	 * origin point. 
	 * 
	 * As soon as invisible, slide into left or right sides.
	 * 
	 */
	public void animateVisibility(boolean visible){
		
		if(visible){
			registerEntityModifier(new AlphaModifier(2.0f, 0.0f, 1.0f, new ToggleVisibilityOnStart(this, visible)));
			background.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f, new SetVisibleOnStart(this, visible)));
		}else{
			// At exactly x = 400 neither branch runs and nothing is animated.
			if(this.getX() > 400){
				// The duration is the distance at 350 px per second: text at x = 750 takes 50/350,
				// about 0.14 s, to reach 800.
				float step = Math.abs(this.getX()-800)/350;
				registerEntityModifier(new MoveXModifier(step, this.getX(), 800.0f, new ToggleVisibilityOnFinish(this, visible)));
				if(background != null)
					background.registerEntityModifier(new MoveXModifier(step, background.getX(), 800.0f, new SetVisibleOnFinish(this, visible)));
			}
			if(this.getX() < 400){
				// The target is x = -width, so the text fully leaves the left edge. At x = 100
				// with width 250, the slide takes 350/350 = 1 s.
				float step = Math.abs(this.getX()+this.getWidth())/350;
				registerEntityModifier(new MoveXModifier(step, this.getX(), -this.getWidth(), new ToggleVisibilityOnFinish(this, visible)));
				if(background != null)
					background.registerEntityModifier(new MoveXModifier(step, background.getX(), -this.getWidth(), new SetVisibleOnFinish(this, visible)));
			}
		}
	}


	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		
		if(background != null)
			background.setVisible(b);
	}
	
	/* Changes only the text's own visibility, leaving the background as it is. */
	void setTextVisible(boolean b) {
		super.setVisible(b);
	}
	
}
