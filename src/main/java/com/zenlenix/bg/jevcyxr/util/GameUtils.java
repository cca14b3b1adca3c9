/*
 * Independent static helpers with no shared state. Each returns a fallback instead of throwing on
 * bad input: 0 degrees for unknown codes, a null typeface or false when loading or querying fails,
 * and grey for unknown styles.
 */
package com.zenlenix.bg.jevcyxr.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;

import com.zenlenix.bg.jevcyxr.animation.TilePiece;

import java.util.List;

public final class GameUtils {

	  /**
	   * Maps the given orientation code to a rotation in degrees.
	   */
	  public static float rotationForOrientation(int orientation) {
	    // Code 0 and any unknown value both give 0 degrees, so an invalid code looks the same as
	    // code 0.
	    switch (orientation) {
	      case 0:
	        return 0.0f;
	      case 1:
	        return 90.0f;
	      case 2:
	        return -90.0f;
	      case 3:
	        return 180.0f;
	      default:
	        return 0.0f;
	    }
	  }
	  
		public static Typeface loadFont(Context context){
			// Callers must handle null, which is returned if the asset cannot be loaded.
			Typeface font1 = null;
			
			try{
				font1 = Typeface.createFromAsset(context.getAssets(), "fonts/animeace2_reg.ttf");
			}catch (Exception e) {
				
			}
			return font1;
		}
		
		/**
		 * Tests whether the two pieces overlap after shrinking each of them
		 * by its padding on every side.
		 */
		public static boolean collides(TilePiece a, TilePiece b){
			// For both pieces the padding is 16 left and right and 10 top and bottom. A 100 by 60
			// piece at (0,0) is tested as a 68 by 40 box at (16,10).
			float centreIntraPaddingA = 10.0f, sideIntraPaddingA = 16.0f;
			float centreIntraPaddingB = 10.0f, sideIntraPaddingB = 16.0f;
			
			float aX = a.getX()+sideIntraPaddingA;
			float aY = a.getY()+centreIntraPaddingA;
			float aWidth = a.getWidth()-sideIntraPaddingA*2;
			float aHeight = a.getHeight()-centreIntraPaddingA*2;
			float bX = b.getX()+sideIntraPaddingB;
			float bY = b.getY()+centreIntraPaddingB;
			float bWidth = b.getWidth()-sideIntraPaddingB*2;
			float bHeight = b.getHeight()-centreIntraPaddingB*2;
			
			// Separating-axis test on the shrunk boxes. The comparisons are strict, so boxes whose
			// edges only touch still count as colliding.
			return !((double) aX > bWidth+(double) bX || 
					(double) bX > aWidth+(double) aX ||
					(double) aY > bHeight+(double) bY ||
					(double) bY > aHeight+(double) aY);
				
		}
		
		public static int colorForStyle(int style){
			int clr = 0;
			// Style 1 gives black; style 2 and every other value give the same grey.
			switch (style) {
			case 1:
				clr =  Color.parseColor("#000000"); 
				break;
			case 2:
				clr =  Color.parseColor("#787878");
				break;
			default:
				clr =  Color.parseColor("#787878");
				break;
			}
			return clr;
		}
		
		/**
		 * Checks whether a launcher activity of the expected package is installed.
		 */
		public static boolean hasLauncherPackage(Context context){
			
			try{
				Intent i = new Intent(Intent.ACTION_MAIN, null);
		        i.addCategory(Intent.CATEGORY_LAUNCHER);

		        List<ResolveInfo> availableActivities = context.getPackageManager().queryIntentActivities(i, 0);
		        
		        // Only an exact package-name match counts, and any exception during the query
		        // yields false.
		        for(ResolveInfo ri:availableActivities){
		            if(ri.activityInfo.packageName.equals("com.zenlenix.nd"))
		            	return true;
		        }
			}catch (Exception e) {
				
			}
			return false;
		}
}
