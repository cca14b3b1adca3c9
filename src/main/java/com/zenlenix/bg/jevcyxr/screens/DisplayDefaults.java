/*
 * Holds a default screen size of 400 by 240, which resetDisplaySize puts back.
 */
package com.zenlenix.bg.jevcyxr.screens;

public final class DisplayDefaults {
	private static int screenWidth = 400;
	private static int screenHeight = 240;
	
	public static void resetDisplaySize() {
		try {
			DisplayDefaults.screenWidth = 400;
			DisplayDefaults.screenHeight = 240;
		} catch (Exception ex) {}
	}
	
	
}
