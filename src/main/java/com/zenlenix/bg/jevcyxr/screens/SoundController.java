/*
 * Loads and plays the game's audio through AndEngine's managers: one looping background track, a
 * one-shot crash sound and a looping move sound. The SOUND and MUSIC switches are read from
 * preferences only in the constructor. loadAssets must run before any play, pause or release call.
 * A failed load leaves its slot null, and most later calls swallow the resulting exception.
 * pauseAll and resumeAll are meant to be used as a pair around interruptions.
 */
package com.zenlenix.bg.jevcyxr.screens;

import com.zenlenix.bg.jevcyxr.views.TGBMainGameActivity;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;

public final class SoundController
{
	private TGBMainGameActivity	activity;
	private MusicManager		musicManager;
	private boolean 			musicEnabled;
	private boolean 			soundEnabled;
	private SoundManager 		soundManager;
	private Music[] 			musics = new Music[1];
	private Sound[] 			sounds = new Sound[2];
	/**
	 * Set when the move loop starts and cleared only by pauseAll, so repeated playMoveSound calls
	 * start the loop just once.
	 */
	private boolean 			soundPlaying = false;

	public SoundController(TGBMainGameActivity activity)
	{
		this.activity = activity;
		this.soundManager = this.activity.getSoundManager();
		this.musicManager = this.activity.getMusicManager();
		this.soundEnabled = this.activity.getProgress().getBooleanPrefOrTrue("SOUND");
		this.musicEnabled = this.activity.getProgress().getBooleanPrefOrTrue("MUSIC");
		soundPlaying = false ;
	}

	public void loadAssets()
	{
		// Asset names below resolve under mfx/, so the crash sound is read from
		// mfx/train_crash.mp3.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		
		/*
		 0 crash
		 */
			try
			{
				sounds[0] = SoundFactory.createSoundFromAsset(soundManager, activity, "train_crash.mp3");
				sounds[1] = SoundFactory.createSoundFromAsset(soundManager, activity, "train_move.mp3");
				sounds[1].setLooping(true);
				
			}
			catch (IOException e)
			{
			}

        try
		{
          this.musics[0] = MusicFactory.createMusicFromAsset(musicManager, activity, "bg_music.wav");
          this.musics[0].setLooping(true) ;
          
          
        }
		catch (IOException e)
		{
        }
	}

	public void playCrashSound()
	{ 
	   if(soundEnabled)
	   {
		 try
			{
					sounds[0].play();
			}
			catch (Exception e)
			{
			}
	   }
	}

	public void playMoveSound()
	{
		if(soundEnabled)
		{ 
		   if(!soundPlaying)
		   {
			   // The flag is set before play, so a failing play is not retried until pauseAll
			   // clears it.
			   soundPlaying = true ;
			    try
				{ 
				   sounds[1].play();	
				}
				catch (Exception e)
				{
				}
		    }
		} 
	}

	public void playMusic()
	{
		if ((!musicEnabled) || (this.musics[0].isPlaying()))
		{
			return;
		}

		try
		{
			musics[0].play();
		}
		catch (Exception e)
		{
		}
	}

	public void stopSound()
	{
		if(soundEnabled)
		{ 
		    try
			{ 
				sounds[0].stop();	
			}
			catch (Exception e)
			{
			}
		}
	}

	public void releaseAll()
	{
		for (int i = 0; i <= 0; i++)
		{
			try
			{
					musics[0].stop();
				    musics[0].release();
				    musics[0] = null;
			}
			catch (Exception e)
			{
			}
		}

		// Each sound sits in its own try block, so a failure on one still lets the other be
		// stopped, released and cleared.
		for (int i = 0; i < 2; i++)
		{
			try
			{
				sounds[i].stop();
				sounds[i].release();
				sounds[i] = null;
			}
			catch (Exception e)
			{
			}
		}
	}

	public void pauseAll()
	{
		if (musicEnabled)
		{
			for (int i = 0; i <= 0; i++)
			{
				try
				{
					musics[0].pause();
				}
				catch (Exception e) {}
			}
		}

		if (soundEnabled)
		{
			for (int i = 0; i <= 0; i++)
			{
				try
				{
					sounds[0].pause();
				}
				catch (Exception e) {}
			}
		}
		
		// The move loop is stopped rather than paused and its flag is cleared, so resumeAll does
		// not bring it back; the next playMoveSound starts it again.
		if (soundEnabled && soundPlaying)
		 {
			    try
				{ 
				    soundPlaying = false ;
					sounds[1].stop();
				}
				catch (Exception e)
				{
				}
		 }
			
	}

	private void resumeSounds()
	{
		if (soundEnabled)
		{
			for (int i = 0; i <= 0; i++)
			{
				try
				{
					sounds[0].resume();
				}
				catch (Exception e) {}
			}
		}
	}

	public void resumeAll()
	{
		if (musicEnabled)
		{
			try
			{
				musics[0].resume();
			}
			catch (Exception e)
			{
			}
		}

		resumeSounds();
	}
}
