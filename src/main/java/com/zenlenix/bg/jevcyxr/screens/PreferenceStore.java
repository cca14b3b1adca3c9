package com.zenlenix.bg.jevcyxr.screens;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class is in charge of updating the values in the shared preferences.
 * 
 * 
 */
public final class PreferenceStore {

	/**
	 * The device context.
	 */
	private Context context;

	/**
	 * The package name of the application.
	 */
	private static String packageName = "TGB";

	private final String soundKey = "SOUND";

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the device context.
	 */
	public PreferenceStore(final Context context) {
		this.context = context;
		// The name is static, so every new store overwrites it. All instances then share one
		// preferences file named after the application package, and "TGB" is used only before the
		// first store is built.
		packageName = this.context.getApplicationContext().getPackageName();
	}

	/**
	 * Get a preference.
	 * 
	 * @param preference
	 *            the preference to get.
	 * @return the value of the preference.
	 */
	public final int getIntPref(final String preference) {
		// Mode 0 is private mode. A missing key reads as 0.
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		return settings.getInt(preference, 0);
	}

	/**
	 * @return the number of total clues the user has bought.
	 */
	public final int getTotalSolutions() {
		return getIntPref("TOTAL_SOLUTIONS");
	}

	/**
	 * A key that was never stored reads as 1 here, where getIntPref would give 0.
	 */
	public final int getIntPrefOrOne(final String preference) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		return settings.getInt(preference, 1);
	}

	/**
	 * Definitely store a preference.
	 * 
	 * @param prefVal
	 *            the value of the preference to set.
	 * @param preference
	 *            the preference to set.
	 */
	public final void setIntPref(final int prefVal, final String preference) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(preference, prefVal);
		// commit writes before returning; its success result is not checked.
		editor.commit();
	}

	/**
	 * Definitely store a boolean preference as true.
	 * 
	 * @param preference
	 *            the preference to set.
	 */
	public final void setBooleanTrue(final String preference) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(preference, true);
		editor.commit();
	}

	/**
	 * Add bought solutions to the stored total.
	 * 
	 * @param solutions
	 *            the number of solutions the user has bought.
	 */
	public final void addSolutions(final int solutions) {
		// With nothing stored yet the base is 0, so the first purchase stores just its own count;
		// for example 0 + 5 stores 5.
		int alreadyBought = getTotalSolutions();
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("TOTAL_SOLUTIONS", alreadyBought + solutions);
		editor.commit();
	}

	/**
	 * Get a preference as a boolean value.
	 * 
	 * @param preference
	 *            the name of the preference to get.
	 * @return the preferences boolean value.
	 */
	public final boolean getBooleanPrefOrTrue(final String preference) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		// A key that was never stored reads as true here, where getBooleanPref would give false.
		return settings.getBoolean(preference, true);
	}

	/**
	 * @return whether the solution of the given level was shown.
	 */
	public final boolean isSolutionShown(final String level) {
		// The key is the prefix joined to the level with no separator, and markSolutionShown
		// builds the same key, so both must be given the same level string.
		return getBooleanPref("SOLUTION_SHOWN" + level);
	}

	/**
	 * Set a preference int value.
	 * 
	 * @param value
	 *            the preference value.
	 * @param prefName
	 *            the preference name.
	 */
	public final void putIntPref(final int value, final String prefName) {
		// This behaves the same as setIntPref.
		SharedPreferences settings = context.getSharedPreferences(packageName,
				0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(prefName, value);
		editor.commit();
	}

	/**
	 * Get a preference as a boolean value.
	 * 
	 * @param preference
	 *            the name of the preference to get.
	 * @return the preferences boolean value.
	 */
	public final boolean getBooleanPref(final String preference) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		return settings.getBoolean(preference, false);
	}

	/**
	 * Set a boolean preference value.
	 * 
	 * @param preference
	 *            the preference to set.
	 * @param value
	 *            the value to set.
	 */
	public final void putBooleanPref(final String preference,
			final Boolean value) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		SharedPreferences.Editor editor = settings.edit();
		// The Boolean is unboxed here, so a null value throws a NullPointerException.
		editor.putBoolean(preference, value);
		editor.commit();
	}

	/**
	 * Mark the solution as viewed by the user for the specified levelFileName.
	 * 
	 * @param levelFileName
	 *            the name of the level file.
	 */
	public final void markSolutionShown(final String levelFileName) {
		SharedPreferences settings = this.context.getSharedPreferences(
				packageName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SOLUTION_SHOWN" + levelFileName, true);
		editor.commit();
	}

}
