/*
 * Handles a click on an episode button: it reads the tag as a 0-based index, records the 1-based
 * episode in the menu and refreshes lock states, then chooses between a toast and the levels
 * panel.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.view.View;
import android.widget.Toast;

final class EpisodeSelectListener implements View.OnClickListener{
	
	private TGBMainMenu menu;
	
    EpisodeSelectListener(final TGBMainMenu parent) {
        menu=parent;
    }

    @Override
    public final void onClick(final View v) {
        String tag = (String) v.getTag();
        if (tag != null) {
            int episodeIndex = Integer.parseInt(tag);
            // Tag "2" gives episode 3; the episode is stored and the lock states refreshed even
            // when only the toast follows.
            menu.selectedEpisode=episodeIndex+1;
            menu.refreshLevelStates();
            // Episodes past 9 only get a toast.
            if (episodeIndex+1 > 9) {
                Toast.makeText(menu, "Coming Soon.. ", Toast.LENGTH_SHORT).show();
            } 
            else
            {
                // show the levels panel
                menu.showPanel(menu.PANEL_LEVELS);
            }
        }
    }

}
