package com.zenlenix.bg.jevcyxr.views;

import com.zenlenix.bg.jevcyxr.animation.EncryptedTextReader;

/**
 * The Thread that loads the solution image of the current level into the
 * dialog.
 */
final class SolutionImageLoader extends Thread {

    /**
     * The dialog for which the images are loaded.
     */
    private SolutionsDialog dialog;
    
    /**
     * Constructs the thread for loading the images in the dialog that is passed.
     * @param dialog the dialog to which the images are to be loaded
     */
    SolutionImageLoader(final SolutionsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Loads the image into the dialog and notifies its handler.
     */
    @Override
	public final void run() {
    	// Runs off the UI thread, so it only sets dialog.bitmap and posts message 0 for the
    	// handler to update views. Episode 2 level 5 loads the prefix + "2_5.png".
    	dialog.bitmap = dialog.loadBitmap(EncryptedTextReader.loadDecryptedString(dialog.getContext()) + dialog.activity.getEpisode()
            + "_" + dialog.activity.getLevel() + ".png");
        dialog.handler.sendEmptyMessage(0);
    }
}
