/*
 * A HUD button that, when pressed, starts a half-second particle puff and queues itself on the UI
 * thread, where run picks one of three dialogs from the player's progress and Train Points. The
 * same object serves as both the touch area and the Runnable, and owner supplies the activity, the
 * particle system and the handler list.
 */
package com.zenlenix.bg.jevcyxr.screens;

import android.app.AlertDialog;

import com.zenlenix.bg.jevcyxr.billing.PriceTable;
import com.zenlenix.bg.jevcyxr.refurbished.RegionSprite;
import com.zenlenix.bg.jevcyxr.views.SolutionsDialog;
import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The "how to solve" button: a touch puffs the HUD particles and offers the solution of the
 * level on the UI thread (seen before: shown again; enough Train Points: confirm; else: buy).
 */
final class TouchSprite extends RegionSprite implements Runnable {

	final HudScene owner;

	TouchSprite(final HudScene owner, final float x, final float y, final TextureRegion r) {
		super(x, y, r);
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
		// Only the press acts, so one tap opens one dialog; returning true still consumes moves
		// and lifts.
		if (event.getAction() == TouchEvent.ACTION_DOWN) {
			// AlertDialog has to be built on the UI thread, and runOnUiThread runs run there.
			owner.activity.runOnUiThread(this);
			owner.particleSystem.setParticlesSpawnEnabled(true);
			owner.registerUpdateHandler(new TimerHandler(0.5f, new ParticleStopTimer(this)));
		}
		return true;
	}

	@Override
	public void run() {
		final TGBMainGameActivity activity = owner.activity;
		// Episodes 1 to 3 cost 2 points, 4 to 6 cost 3, and 7 costs 4.
		final int price = PriceTable.getSolutionPrice(activity.getEpisode());
		if (activity.getProgress().isSolutionShown(String.valueOf(activity.getEpisode()) + activity.getLevel())) {
			new SolutionsDialog(activity).show();
		} else if (activity.getProgress().getTotalSolutions() >= price) {
			new AlertDialog.Builder(activity).setTitle("How to solve")
					.setMessage("See the solution for " + price + " Train Points?")
					.setPositiveButton("Yes", new ConfirmDialogListener(owner))
					.setNegativeButton("No", null).show();
		} else {
			new AlertDialog.Builder(activity).setTitle("How to solve")
					.setMessage("The solution costs " + price + " Train Points. Get Train Points!")
					.setPositiveButton("Ok", new InfoDialogListener(owner)).show();
		}
	}
}
