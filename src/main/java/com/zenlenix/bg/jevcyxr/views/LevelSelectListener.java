/*
 * Starts TGBMainGameActivity for the clicked level, passing the menu's selectedEpisode and the
 * 1-based level number as extras.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class LevelSelectListener implements View.OnClickListener{
	
	private TGBMainMenu menu;
	
	LevelSelectListener(final TGBMainMenu parent) {
        menu=parent;
    }

    @Override
    public final void onClick(final View v) {
        String tag = (String) v.getTag();
        if (tag != null) {
            int levelindex = Integer.parseInt(tag);
            Bundle bundle = new Bundle(); 
            bundle.putInt("EPIDOSE_NO", menu.selectedEpisode);
            // Tag "4" becomes level 5; the episode comes from the earlier choice in
            // EpisodeSelectListener, so it stays -1 if no episode was picked.
            bundle.putInt("LEVEL_NO", levelindex+1);
            Intent playGameIntent = new Intent(menu, TGBMainGameActivity.class);
            playGameIntent.putExtras(bundle);
            
            menu.startActivity(playGameIntent);
        }
    }

}
