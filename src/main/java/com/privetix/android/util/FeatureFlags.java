package com.privetix.android.util;

/**
 * Global toggles, changeable at runtime.
 */
public class FeatureFlags {

	public static boolean featureOne = true;
	public static boolean featureTwo = true;
	public static boolean featureThree = true;
	// Hides the action bars' search button.
	public static boolean hideSearch = false;
}
