package com.zenlenix.bg.jevcyxr.views;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.animation.PieceRow;
import com.zenlenix.bg.jevcyxr.animation.TilePiece;
import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;
import com.zenlenix.bg.jevcyxr.refurbished.ShakeCamera;
import com.zenlenix.bg.jevcyxr.refurbished.TGBLayoutGameActivity;
import com.zenlenix.bg.jevcyxr.screens.BoardLoader;
import com.zenlenix.bg.jevcyxr.screens.BoardTouchController;
import com.zenlenix.bg.jevcyxr.screens.FontLoader;
import com.zenlenix.bg.jevcyxr.screens.GameTextures;
import com.zenlenix.bg.jevcyxr.screens.GameWorld;
import com.zenlenix.bg.jevcyxr.screens.HudScene;
import com.zenlenix.bg.jevcyxr.screens.PreferenceStore;
import com.zenlenix.bg.jevcyxr.screens.SoundController;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.scene.Scene;

/**
 * The game screen: one level of the episode and level that the level button sends (extras
 * EPIDOSE_NO and LEVEL_NO) on the engine, with the intro panel, the ad bar and the level flow.
 */
public final class TGBMainGameActivity extends TGBLayoutGameActivity {

	int episode;
	int level;
	float elapsedTime;
	boolean paused;
	public boolean levelFailed;
	public boolean levelFinished;
	public boolean sequenceStarted;
	boolean dialogsEnabled = true;
	HudScene hud;
	BoardTouchController levelState;
	View panelView;
	View loadingView;
	PreferenceStore prefs;

	private ShakeCamera camera;
	private FontLoader fonts;
	private SoundController soundController;
	private GameTextures textures;
	private BoardLoader boardMap;
	private GameWorld world;
	private GameScene gameScene;
	private final LevelClock levelClock = new LevelClock(this);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		episode = getIntent().getIntExtra("EPIDOSE_NO", 1);
		level = getIntent().getIntExtra("LEVEL_NO", 1);
		prefs = new PreferenceStore(this);
		super.onCreate(savedInstanceState);
		panelView = findViewById(R.id.rlt_panel);
		loadingView = findViewById(R.id.txt_loading);
		findViewById(R.id.btn_close_ad).setOnClickListener(new HideAdClickListener(this));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.layout_game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_surface;
	}

	@Override
	protected View getRootView() {
		return findViewById(R.id.rlt_main);
	}

	@Override
	public Engine onLoadEngine() {
		try {
			camera = new ShakeCamera();
			return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
					new RatioResolutionPolicy(800, 480), camera).setNeedsSound(true).setNeedsMusic(true));
		} catch (final Exception e) {
			runOnUiThread(new EngineErrorRunnable(this));
			return null;
		}
	}

	@Override
	public void onLoadResources() {
		runOnUiThread(new ShowViewRunnable(this));
		soundController = new SoundController(this);
		try {
			soundController.loadAssets();
			fonts = new FontLoader(this);
			fonts.loadFonts();
		} catch (final Exception e) {
			runOnUiThread(new ResourcesErrorRunnable(this));
		}
	}

	@Override
	public Scene onLoadScene() {
		// On the UI thread this runs at once, so the scene is built when it is returned.
		runOnUiThread(new LoadLevelRunnable(this, episode, level));
		return gameScene;
	}

	@Override
	public void onLoadComplete() {
		soundController.playMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		soundController.resumeAll();
	}

	@Override
	protected void onPause() {
		super.onPause();
		soundController.pauseAll();
	}

	@Override
	protected void onDestroy() {
		soundController.releaseAll();
		super.onDestroy();
	}

	@Override
	public void finish() {
		dialogsEnabled = false;
		super.finish();
	}

	/**
	 * Builds the level afresh (its textures depend on the level): the scene with its 9 layers
	 * and the background, the board, the trains, the HUD and the clock; then slides the intro
	 * panel out.
	 */
	public void loadLevel(final int episode, final int level) throws Exception {
		this.episode = episode;
		this.level = level;
		if (textures != null) {
			textures.unloadResources();
		}
		textures = new GameTextures(this);
		textures.loadResources();
		gameScene = new GameScene(this);
		for (int i = 0; i < 9; i++) {
			gameScene.attachChild(new Entity());
		}
		gameScene.getChild(0).attachChild(new RegionSprite(0, 0, textures.backgroundRegion));
		boardMap = new BoardLoader(this);
		boardMap.loadBoard();
		world = new GameWorld(this);
		levelState = new BoardTouchController(this);
		levelState.loadLevel();
		hud = new HudScene(this, fonts.regularFont);
		gameScene.attachChild(hud);
		gameScene.registerUpdateHandler(new TimerHandler(0.5f, true, new TimeUpdateCallback(this, hud.timeText)));
		getEngine().setScene(gameScene);
		levelFailed = false;
		levelFinished = false;
		sequenceStarted = false;
		levelClock.reset();
		levelClock.resume();
		panelView.setVisibility(View.VISIBLE);
		panelView.postDelayed(new ViewOutAnimRunnable(this), 1500);
	}

	/** Reloads the current level; a failure shows the scene error. */
	public void startLevel() {
		try {
			loadLevel(episode, level);
		} catch (final Exception e) {
			runOnUiThread(new SceneErrorRunnable(this));
		}
	}

	/**
	 * Each clock tick once the trains run: the opponent trains set off too, and trains of two
	 * rows that meet crash like at a dead end.
	 */
	public void beginRound() {
		if (!sequenceStarted) {
			return;
		}
		final List<PieceRow> rows = new ArrayList<PieceRow>(world.getRows());
		rows.addAll(world.getReversedRows());
		for (final PieceRow row : world.getReversedRows()) {
			row.startSequence();
		}
		for (int i = 0; i < rows.size(); i++) {
			for (int j = i + 1; j < rows.size(); j++) {
				for (final TilePiece a : rows.get(i).getPieces()) {
					for (final TilePiece b : rows.get(j).getPieces()) {
						if (a.isVisible() && b.isVisible() && GameUtils.collides(a, b)) {
							levelState.onDeadEnd(false, rows.get(i));
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * All trains are in (once a level): the move sound stops, the next level is unlocked, and
	 * the level-complete dialog follows a short modifier.
	 */
	public void onLevelComplete() {
		if (levelFinished) {
			return;
		}
		levelFinished = true;
		levelClock.stopLevel();
		if (prefs.getIntPrefOrOne("LEVELS" + episode) == level) {
			prefs.putIntPref(level + 1, "LEVELS" + episode);
		}
		gameScene.registerEntityModifier(new DelayModifier(1.0f, new ModifierFinishListener(this)));
	}

	/** Announces the bonus round; its button restarts the clock from 0. */
	public void showBonusRound() {
		new AlertDialog.Builder(this).setTitle("Bonus Round!")
				.setMessage("Here comes a bonus round. The clock starts again from 0.")
				.setCancelable(false)
				.setPositiveButton("Go!", new ResetTimerDismissListener(this)).show();
	}

	public int getEpisode() {
		return episode;
	}

	public int getLevel() {
		return level;
	}

	public float getElapsedTime() {
		return elapsedTime;
	}

	public GameTextures getTextures() {
		return textures;
	}

	public BoardLoader getBoardMap() {
		return boardMap;
	}

	public BoardTouchController getGrid() {
		return levelState;
	}

	public GameWorld getWorld() {
		return world;
	}

	public LevelClock getLevelClock() {
		return levelClock;
	}

	public GameScene getGameScene() {
		return gameScene;
	}

	public PreferenceStore getProgress() {
		return prefs;
	}

	public SoundController getSoundController() {
		return soundController;
	}

	public ShakeCamera getGameCamera() {
		return camera;
	}
}
