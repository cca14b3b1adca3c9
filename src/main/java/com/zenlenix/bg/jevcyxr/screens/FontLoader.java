/*
 * Loads one TrueType asset from the fonts asset folder at two sizes, 18 and 14, in black with
 * antialiasing, each into its own 256x256 premultiplied-alpha atlas. It then hands both atlases to
 * the engine's texture manager and both fonts to its font manager. loadFonts needs the activity's
 * engine to exist, and regularFont and smallFont stay null until it has run.
 */
package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * This class loads the fonts.
 * 
 * 
 */
public final class FontLoader {

	/**
	 * The main activity.
	 */
	private TGBMainGameActivity activity;

	/**
	 * bitmap texture assets.
	 */
	private BitmapTextureAtlas largeFontAtlas;
	private BitmapTextureAtlas smallFontAtlas;

	/**
	 * Fonts.
	 */
	public Font regularFont;
	public Font smallFont;

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            the activity.
	 */
	public FontLoader(final TGBMainGameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Load the fonts.
	 */
	public final void loadFonts() {
		// The asset base path is set on FontFactory itself, so it must be set before
		// createFromAsset, which looks up the file name under it.
		FontFactory.setAssetBasePath("fonts/");
		// font bitmap assets
		this.largeFontAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.smallFontAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// create from asset
		this.regularFont = FontFactory.createFromAsset(this.largeFontAtlas,
				this.activity, "animeace2_reg.ttf", 18.0F, true,
				android.graphics.Color.BLACK);
		// Same file as regularFont, rendered at 14 instead of 18 onto the second atlas.
		this.smallFont = FontFactory.createFromAsset(this.smallFontAtlas,
				this.activity, "animeace2_reg.ttf", 14.0F, true,
				android.graphics.Color.BLACK);
		// make textures and fonts available
		this.activity.getEngine().getTextureManager()
				.loadTextures(this.largeFontAtlas, this.smallFontAtlas);
		this.activity.getEngine().getFontManager()
				.loadFonts(this.regularFont, this.smallFont);
	}

}
