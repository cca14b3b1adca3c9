package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * A wrapper class that loads the board.
 * 
 * 
 */
public final class BoardLoader {

	/**
	 * The main activity.
	 */
	private TGBMainGameActivity activity;

	/**
	 * The tiled board data map file.
	 */
	private TMXTiledMap map;
	/**
	 * The tiled layer to display the board.
	 */
	private TMXLayer layer;
	/**
	 * The x axis position of the layer when it is created.
	 */
	private float layerX;

	/**
	 * Default constructor.
	 * 
	 * @param activity
	 *            the main activity.
	 */
	public BoardLoader(final TGBMainGameActivity activity) {
		this.activity = activity;
	}

	/**
	 * 
	 * @return the tiled layer.
	 */
	public final TMXLayer getTileLayer() {
		return this.layer;
	}

	/**
	 * Load the board.
	 * 
	 * @throws TMXLoadException
	 *             if the TMX does not load.
	 */
	public final void loadBoard() throws TMXLoadException {
		// Tileset textures go through the engine's texture manager, so the engine must already
		// exist when this runs.
		TMXLoader loader = new TMXLoader(this.activity, this.activity
				.getEngine().getTextureManager(), TextureOptions.BILINEAR);
		this.map = loader.loadFromAsset(this.activity, "tmx/board.tmx");
		// Only the first layer of the map is shown; a map with no layers throws here.
		this.layer = this.map.getTMXLayers().get(0);
		this.layerX = 193.0F;
		this.layer.setPosition(this.layerX, 26.88F);
		// The scene must already hold at least two children, because the layer goes under the
		// second.
		this.activity.getGameScene().getChild(1).attachChild(this.layer);
	}
}
