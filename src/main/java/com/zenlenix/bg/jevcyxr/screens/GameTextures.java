/*
 * Loads the game scene's images from the gfx/ asset folder onto six bitmap texture atlases, keeps
 * a region for each image, and unloads them again. loadResources must run first: it places every
 * region, picks the background and mountain images from the activity's level, and then hands the
 * atlases to the engine's texture manager. getTrackRegion and getTreeRegion turn integer codes
 * into clone() copies of the private track, road, tree and mountain regions, while the other
 * regions are public fields read directly. unloadResources unloads the atlases and region buffers
 * and nulls most fields and the activity reference, so a lookup that reaches a cleared field, or a
 * second loadResources, dereferences null.
 */
package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * This class loads the textures used by the game scene and hands out clones
 * of the track, road, tree and mountain regions.
 * 
 */
public final class GameTextures {

	/**
	 * Serves as the asset context for every region, as the source of the level that picks the
	 * background and mountain images, and as the route to the engine's texture manager;
	 * unloadResources sets it to null.
	 */
	private TGBMainGameActivity activity;

	/**
	 * Created in loadResources with power-of-two sizes from 256x128 up to 1024x512; every region
	 * below is drawn from one of these, and all six are loaded and unloaded together.
	 */
	private BitmapTextureAtlas atlasTrees;
	private BitmapTextureAtlas atlasTracks;
	private BitmapTextureAtlas atlasUi;
	private BitmapTextureAtlas atlasVehicles;
	private BitmapTextureAtlas atlasText;
	private BitmapTextureAtlas atlasTunnels;

	/**
	 * Rail pieces are private and handed out only as clones by getTrackRegion when lineNo is 0 and
	 * rotatable is false; the cross piece is also returned for direction 3 when rotatable is true.
	 */
	private TiledTextureRegion trackStraightCrossRegion;
	private TiledTextureRegion trackStraightLrRegion;
	private TiledTextureRegion trackStraightTbRegion;

	private TiledTextureRegion trackCurveRbRegion;
	private TiledTextureRegion trackCurveRtRegion;
	private TiledTextureRegion trackCurveLtRegion;
	private TiledTextureRegion trackCurveLbRegion;

	private TiledTextureRegion trackDoubleCurveLbRtRegion;
	private TiledTextureRegion trackDoubleCurveLtRbRegion;

	/**
	 * Loaded from one of three background images, chosen by the level in loadResources.
	 */
	public TextureRegion backgroundRegion;

	/**
	 * Junction pieces, each created with two tile columns and one row, so each region holds two
	 * frames; getTrackRegion returns them for a nonzero lineNo on straight directions 2 (Lr) and 1
	 * (Tb).
	 */
	private TiledTextureRegion doubleTrackLrRbRegion;
	private TiledTextureRegion doubleTrackLrRtRegion;
	private TiledTextureRegion doubleTrackLrLtRegion;
	private TiledTextureRegion doubleTrackLrLbRegion;

	private TiledTextureRegion doubleTrackTbRbRegion;
	private TiledTextureRegion doubleTrackTbRtRegion;
	private TiledTextureRegion doubleTrackTbLtRegion;
	private TiledTextureRegion doubleTrackTbLbRegion;

	/**
	 * Reached only through getTreeRegion: types 4 and 5 give the trees and 2 and 3 the mountains.
	 */
	private TiledTextureRegion tree1Region;
	private TiledTextureRegion tree2Region;

	private TiledTextureRegion mountainRegion1;
	private TiledTextureRegion mountainRegion2;

	/**
	 * Road pieces replace the rail pieces in getTrackRegion when rotatable is true; there is no
	 * road cross piece.
	 */
	private TiledTextureRegion roadStraightTbRegion;
	private TiledTextureRegion roadStraightLrRegion;

	private TiledTextureRegion roadCurveRbRegion;
	private TiledTextureRegion roadCurveLbRegion;
	private TiledTextureRegion roadCurveRtRegion;
	private TiledTextureRegion roadCurveLtRegion;
	private TiledTextureRegion roadDoubleCurveLtRbRegion;
	private TiledTextureRegion roadDoubleCurveLbRtRegion;

	/**
	 * From here on the regions are public and are read directly rather than cloned through a
	 * getter.
	 */
	public TextureRegion menuButtonRegion;
	public TextureRegion playButtonRegion;
	public TextureRegion playButtonAltRegion;
	public TextureRegion replayButtonRegion;

	public TextureRegion howToSolveTextRegion;
	public TextureRegion particlePointRegion;
	public TextureRegion introTextRegion;
	public TextureRegion tunnel1Region;
	public TextureRegion tunnel2Region;

	public TiledTextureRegion startRegion;
	public TiledTextureRegion finishRegion;
	public TiledTextureRegion boggie1Region;
	public TiledTextureRegion boggie2Region;
	public TiledTextureRegion engineRegion;

	public TiledTextureRegion pStartRegion;
	public TiledTextureRegion pEngineRegion;
	public TiledTextureRegion pBoggieRegion;

	public TiledTextureRegion trackWrapperRegion;

	public TextureRegion tunnel3Region;

	public TextureRegion tunnel4Region;

	public TextureRegion tunnel5Region;

	/**
	 * Created with two tile columns and one row, giving two frames.
	 */
	public TiledTextureRegion signalRegion;

	public TiledTextureRegion bombRegion;

	/**
	 * Created with three tile columns and one row, giving three frames.
	 */
	public TiledTextureRegion bombBlastRegion;

	public TextureRegion circleRegion;

	public TiledTextureRegion start1Region;

	public TiledTextureRegion finish1Region;

	public TiledTextureRegion start2Region;

	public TiledTextureRegion finish2Region;

	public TiledTextureRegion start3Region;

	public TiledTextureRegion finish3Region;

	public TiledTextureRegion engine1Region;

	public TiledTextureRegion engine2Region;

	public TiledTextureRegion engine3Region;

	public TiledTextureRegion minesRegion;

	/**
	 * @param activity
	 *            The game's main activity, used as the asset context and to
	 *            reach the engine's texture manager.
	 */
	public GameTextures(final TGBMainGameActivity activity) {
		// Only keeps the reference; no image is loaded until loadResources.
		this.activity = activity;
	}

	/**
	 * Picks the mountain image by level: 1, 4 or 7 gives mountain_1.png, 2, 5 or 8 gives
	 * mountain_1_1.png, and any other value, such as 3, 6, 9 or 0, keeps the default
	 * mountain_1_2.png. getLevel is read again for each comparison.
	 */
	private String mountainTextureName() {

		String mountainTextureResource = "mountain_1_2.png";

		if ((activity.getLevel() == 1) || (activity.getLevel() == 4) || (activity.getLevel() == 7)) {
			mountainTextureResource = "mountain_1.png";

		} else if ((activity.getLevel() == 2) || (activity.getLevel() == 5)
				|| (activity.getLevel() == 8)) {
			mountainTextureResource = "mountain_1_1.png";
		}
		return mountainTextureResource;
	}

	/**
	 * Maps a direction code to a region: 1 and 2 are the straight Tb and Lr pieces, 3 the cross, 4
	 * to 7 the Rb, Lb, Rt and Lt curves, 8 and 9 the LtRb and LbRt double curves. Any other
	 * direction, or an unmatched lineNo, leaves the result null. Each hit calls clone() on the
	 * stored region rather than returning it, and needs loadResources to have run, since a cleared
	 * field throws NullPointerException. For example, direction 4 with lineNo 0 and rotatable true
	 * clones roadCurveRbRegion, loaded from rt_c_rb.png.
	 */
	public final TiledTextureRegion getTrackRegion(final int trackDirection,
			final int lineNo, final boolean rotatable) {
		TiledTextureRegion tempTextureRegion = null;

		if (lineNo == 0) {
			// When rotatable is true, the road images replace the rail images for every direction
			// except 3.
			if (rotatable) {
				switch (trackDirection) {
				case 1:
					tempTextureRegion = roadStraightTbRegion.clone();
					break;
				case 2:
					tempTextureRegion = roadStraightLrRegion.clone();
					break;
				case 3:
					tempTextureRegion = trackStraightCrossRegion.clone();
					break;
				case 4:
					tempTextureRegion = roadCurveRbRegion.clone();
					break;
				case 5:
					tempTextureRegion = roadCurveLbRegion.clone();
					break;
				case 6:
					tempTextureRegion = roadCurveRtRegion.clone();
					break;
				case 7:
					tempTextureRegion = roadCurveLtRegion.clone();
					break;
				case 8:
					tempTextureRegion = roadDoubleCurveLtRbRegion.clone();
					break;
				case 9:
					tempTextureRegion = roadDoubleCurveLbRtRegion.clone();
					break;
				default:
					break;
				}
			} else {
				// With rotatable false every direction 1 to 9 takes its rail piece.
				switch (trackDirection) {
				case 1:
					tempTextureRegion = trackStraightTbRegion.clone();
					break;
				case 2:
					tempTextureRegion = trackStraightLrRegion.clone();
					break;
				case 3:
					tempTextureRegion = trackStraightCrossRegion.clone();
					break;
				case 4:
					tempTextureRegion = trackCurveRbRegion.clone();
					break;
				case 5:
					tempTextureRegion = trackCurveLbRegion.clone();
					break;
				case 6:
					tempTextureRegion = trackCurveRtRegion.clone();
					break;
				case 7:
					tempTextureRegion = trackCurveLtRegion.clone();
					break;
				case 8:
					tempTextureRegion = trackDoubleCurveLtRbRegion.clone();
					break;
				case 9:
					tempTextureRegion = trackDoubleCurveLbRtRegion.clone();
					break;
				default:
					break;
				}
			}
		} else {
			// For a nonzero lineNo only the straight directions 1 and 2 carry a junction, and
			// rotatable is ignored. lineNo 4 to 7 picks the branch in the same order as curve
			// directions 4 to 7: right-bottom, left-bottom, right-top, left-top. For example,
			// direction 2 with lineNo 6 gives the region loaded from dt_lr_rt.png, and direction 3
			// with lineNo 4 gives null.
			switch (trackDirection) {
			case 1:
				switch (lineNo) {
				case 4:
					tempTextureRegion = doubleTrackTbRbRegion.clone();
					break;
				case 5:
					tempTextureRegion = doubleTrackTbLbRegion.clone();
					break;
				case 6:
					tempTextureRegion = doubleTrackTbRtRegion.clone();
					break;
				case 7:
					tempTextureRegion = doubleTrackTbLtRegion.clone();
					break;
				// A nonzero lineNo outside 4 to 7, for example 2, leaves the result null.
				default:
					break;
				}
				// Without this break, direction 1 would fall into the Lr switch and overwrite a
				// found Tb junction with the Lr one for the same lineNo.
				break;
			case 2:
				switch (lineNo) {
				case 4:
					tempTextureRegion = doubleTrackLrRbRegion.clone();
					break;
				case 5:
					tempTextureRegion = doubleTrackLrLbRegion.clone();
					break;
				case 6:
					tempTextureRegion = doubleTrackLrRtRegion.clone();
					break;
				case 7:
					tempTextureRegion = doubleTrackLrLtRegion.clone();
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
		return tempTextureRegion;
	}

	/**
	 * This method returns a clone of the mountain or tree region for the
	 * given type.
	 * 
	 * @return the cloned region, or null for an unknown type
	 */
	final TiledTextureRegion getTreeRegion(final int treeType) {
		TiledTextureRegion tempTextureRegion = null;

		// Types 2 and 3 both come from the image named by mountainTextureName, so they show the
		// same file at two atlas positions; types 0, 1 and anything above 5 fall to default.
		switch (treeType) {
		case 2:
			tempTextureRegion = mountainRegion1.clone();
			break;
		case 3:
			tempTextureRegion = mountainRegion2.clone();
			break;
		case 4:
			tempTextureRegion = tree1Region.clone();
			break;
		case 5:
			tempTextureRegion = tree2Region.clone();
			break;
		default:
			break;
		}
		return tempTextureRegion;
	}

	/**
	 * This method loads all images which will be loaded from the
	 * \assets\gfx\ folder and assigns them to the resources of the game
	 */
	public final void loadResources() {

		// Set before any createFromAsset call, since every file name below is relative to gfx/;
		// the path is static on the factory and stays in effect for later callers.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Each atlas uses bilinear filtering with premultiplied alpha; regions sit at fixed pixel
		// origins, so moving or resizing an image means checking its neighbours on the same atlas.
		atlasUi = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasTracks = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasVehicles = new BitmapTextureAtlas(256, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasText = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasTunnels = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasTrees = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// txt_bg.png is the only image on the 256x128 text atlas, at its origin.
		introTextRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasText, this.activity, "txt_bg.png", 0, 0);
		// Vehicle and marker images sit at origins that step by 75 pixels: x takes 0, 75 or 150
		// and y runs from 0 to 450, with each tiled region being a single tile.
		engineRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "engine.png", 0,
						0, 1, 1);
		boggie1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "bogi_1.png", 75,
						0, 1, 1);
		boggie2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "bogi_2.png",
						150, 0, 1, 1);
		startRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "start.png", 0,
						75, 1, 1);
		finishRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "finish.png", 75,
						75, 1, 1);

		pStartRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "p_start.png",
						150, 75, 1, 1);
		pEngineRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "p_engine.png", 0,
						150, 1, 1);
		pBoggieRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "p_boggie.png",
						75, 150, 1, 1);
		particlePointRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasVehicles, activity, "particle_point.png",
						150, 150);

		start1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "start1.png", 0,
						225, 1, 1);
		finish1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "finish1.png",
						75, 225, 1, 1);
		start2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "start2.png",
						150, 225, 1, 1);
		finish2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "finish2.png", 0,
						300, 1, 1);
		start3Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "start3.png", 75,
						300, 1, 1);
		finish3Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "finish3.png",
						150, 300, 1, 1);

		engine1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "engine1.png", 0,
						375, 1, 1);
		engine2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "engine2.png", 75,
						375, 1, 1);
		engine3Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "engine3.png",
						150, 375, 1, 1);
		minesRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasVehicles, activity, "mines.png", 0,
						450, 1, 1);

		// The tunnel atlas also holds the signal, the track wrapper and the alternate play button,
		// at origins stepping by 75 pixels.
		tunnel1Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasTunnels, activity, "tunnel1.png", 0, 0);
		tunnel2Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasTunnels, activity, "tunnel2.png", 75, 0);
		tunnel3Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasTunnels, activity, "tunnel3.png", 150, 0);
		tunnel4Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasTunnels, activity, "tunnel4.png", 0, 75);
		tunnel5Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasTunnels, activity, "tunnel5.png", 75, 75);
		signalRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTunnels, activity, "signal1.png",
						150, 75, 2, 1);
		trackWrapperRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTunnels, activity,
						"track_wraper.png", 0, 150, 1, 1);

		playButtonAltRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasTunnels, activity, "btn_play1.png", 75,
						150);

		// The background file depends on the level: 1, 4 or 7 gives bg_game.png, 2, 5, 8 or 9
		// gives bg_game1.png, and any other value gives bg_game2.png. Level 9 is grouped
		// differently from mountainTextureName, getting bg_game1.png here but mountain_1_2.png
		// there.
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(

						atlasUi,
						this.activity,
						(activity.getLevel() == 1) || (activity.getLevel() == 4)
								|| (activity.getLevel() == 7) ? "bg_game.png" : activity
								.getLevel() == 2
								|| activity.getLevel() == 5
								|| activity.getLevel() == 8
								|| activity.getLevel() == 9 ? "bg_game1.png"
								: "bg_game2.png", 0, 0);

		// The buttons, the how-to-solve text and the circle are stacked in one column at x 800,
		// from y 0 to 350, beside the background at the atlas origin.
		menuButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasUi, this.activity, "btn_menu.png", 800, 0);
		playButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasUi, this.activity, "btn_play.png", 800,
						110);
		replayButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasUi, this.activity, "btn_replay.png", 800,
						180);
		howToSolveTextRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasUi, this.activity,
						"txt_how_to_solve.png", 800, 250);
		circleRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlasUi, this.activity, "s_circle.png", 800,
						350);

		// Positions of Track Image :: 75/75/1/1

		trackStraightCrossRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"t_s_lrtb.png", 0, 0, 1, 1);
		trackStraightTbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity, "t_s_tb.png",
						75, 0, 1, 1);
		trackStraightLrRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity, "t_s_lr.png",
						150, 0, 1, 1);

		trackCurveRbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity, "t_c_rb.png",
						225, 0, 1, 1);
		trackCurveLbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity, "t_c_lb.png",
						300, 0, 1, 1);
		trackCurveRtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity, "t_c_rt.png",
						375, 0, 1, 1);
		trackCurveLtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity, "t_c_lt.png",
						0, 75, 1, 1);

		trackDoubleCurveLtRbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"t_dc_lt_rb.png", 75, 75, 1, 1);
		// Road pieces share the tracks atlas with the rail pieces, filling free cells on rows y 75
		// to 375 instead of using an atlas of their own.
		roadStraightLrRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_s_lr.png", 150, 75, 1, 1);

		roadStraightTbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_s_tb.png", 225, 75, 1, 1);

		trackDoubleCurveLbRtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"t_dc_lb_rt.png", 300, 75, 1, 1);

		tree1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTrees, this.activity, "tree_1.png",
						0, 0, 1, 1);
		tree2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTrees, this.activity, "tree_2.png",
						75, 0, 1, 1);

		// Both mountain regions call mountainTextureName, so with the level unchanged between the
		// calls they load the same file.
		mountainRegion1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTrees, this.activity,
						mountainTextureName(), 150, 0, 1, 1);

		mountainRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTrees, this.activity,
						mountainTextureName(), 0, 75, 1, 1);

		bombRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTrees, activity, "bomb.png", 75, 75,
						1, 1);
		// Three tile columns give the blast three frames starting at (0, 150).
		bombBlastRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTrees, activity, "bomb_blast.png",
						0, 150, 3, 1);

		roadCurveRbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_c_rb.png", 75, 150, 1, 1);
		roadCurveLbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_c_lb.png", 150, 150, 1, 1);
		roadCurveRtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_c_rt.png", 225, 150, 1, 1);
		roadCurveLtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_c_lt.png", 300, 150, 1, 1);

		roadDoubleCurveLtRbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_dc_lt_rb.png", 375, 150, 1, 1);

		// Junction images are created with two tile columns, and consecutive origins on a row are
		// 150 pixels apart; the eight of them fill rows y 225 to 375.
		doubleTrackLrRbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_lr_rb.png", 0, 225, 2, 1);
		doubleTrackLrRtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_lr_rt.png", 150, 225, 2, 1);
		doubleTrackLrLtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_lr_lt.png", 300, 225, 2, 1);
		doubleTrackLrLbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_lr_lb.png", 0, 300, 2, 1);

		doubleTrackTbRbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_tb_rb.png", 150, 300, 2, 1);
		doubleTrackTbRtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_tb_rt.png", 300, 300, 2, 1);
		doubleTrackTbLtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_tb_lt.png", 0, 375, 2, 1);
		doubleTrackTbLbRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"dt_tb_lb.png", 150, 375, 2, 1);

		// This road piece takes the cell at (300, 375), after the two junction pieces on that row.
		roadDoubleCurveLbRtRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlasTracks, this.activity,
						"rt_dc_lb_rt.png", 300, 375, 1, 1);

		// The atlases are handed to the engine's texture manager only after every region has been
		// placed on them.
		activity.getEngine()
				.getTextureManager()
				.loadTextures(atlasUi, atlasTracks, atlasTrees, atlasVehicles,
						atlasText, atlasTunnels);

	}

	/**
	 * Used for unloading the textures when we switch between scenes. This is
	 * done to save Memory.
	 */
	public final void unloadResources() {
		// Unloads the six atlases, then releases each region's texture buffer from the active
		// buffer object manager; getTextureBuffer is called on each field, so this must run after
		// loadResources and before those fields are cleared.
		activity.getEngine()
				.getTextureManager()
				.unloadTextures(atlasTrees, atlasTunnels, atlasUi, atlasTracks,
						atlasVehicles, atlasText);

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				backgroundRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				menuButtonRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				playButtonRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				replayButtonRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				howToSolveTextRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				particlePointRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				introTextRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				tunnel1Region.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				tunnel2Region.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackStraightCrossRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackStraightTbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackStraightLrRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackCurveRbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackCurveRtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackCurveLtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackCurveLbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackDoubleCurveLbRtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				trackDoubleCurveLtRbRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackLrRbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackLrRtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackLrLtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackLrLbRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackTbRbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackTbRtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackTbLtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(

				doubleTrackTbLbRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				startRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				finishRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				boggie1Region.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				boggie2Region.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				engineRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				pStartRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				pEngineRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				pBoggieRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				tree1Region.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				tree2Region.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mountainRegion1.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mountainRegion2.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				tree1Region.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				tree2Region.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mountainRegion1.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mountainRegion2.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadStraightTbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadStraightLrRegion.getTextureBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadCurveRbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadCurveLbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadCurveRtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadCurveLtRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadDoubleCurveLtRbRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				roadDoubleCurveLbRtRegion.getTextureBuffer());

		// Clearing the fields after their buffers are released makes later getTrackRegion or
		// getTreeRegion hits throw NullPointerException instead of cloning released regions.
		backgroundRegion = null;

		menuButtonRegion = null;
		playButtonRegion = null;
		replayButtonRegion = null;

		howToSolveTextRegion = null;

		particlePointRegion = null;
		introTextRegion = null;
		tunnel1Region = null;
		tunnel2Region = null;

		trackStraightCrossRegion = null;
		trackStraightTbRegion = null;
		trackStraightLrRegion = null;
		trackCurveRbRegion = null;
		trackCurveRtRegion = null;
		trackCurveLtRegion = null;
		trackCurveLbRegion = null;
		trackDoubleCurveLbRtRegion = null;
		trackDoubleCurveLtRbRegion = null;

		doubleTrackLrRbRegion = null;
		doubleTrackLrRtRegion = null;
		doubleTrackLrLtRegion = null;
		doubleTrackLrLbRegion = null;

		doubleTrackTbRbRegion = null;
		doubleTrackTbRtRegion = null;
		doubleTrackTbLtRegion = null;
		doubleTrackTbLbRegion = null;

		startRegion = null;
		finishRegion = null;
		boggie1Region = null;
		boggie2Region = null;
		engineRegion = null;

		pStartRegion = null;
		pEngineRegion = null;
		pBoggieRegion = null;

		tree1Region = null;
		tree2Region = null;
		mountainRegion1 = null;
		mountainRegion2 = null;
		roadStraightTbRegion = null;
		roadStraightLrRegion = null;

		roadCurveRbRegion = null;
		roadCurveLbRegion = null;
		roadCurveRtRegion = null;
		roadCurveLtRegion = null;
		roadDoubleCurveLtRbRegion = null;
		roadDoubleCurveLbRtRegion = null;
		// With the activity cleared, a later loadResources on this instance fails at the latest
		// when it reads the level, so loading again needs a new GameTextures.
		this.activity = null;
	}
}
