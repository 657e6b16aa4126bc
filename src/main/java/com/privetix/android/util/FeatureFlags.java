package com.privetix.android.util;

/**
 * Global toggles, all enabled, changeable at runtime.
 */
public class FeatureFlags {

	public static boolean featureOne = true;
	public static boolean featureTwo = true;
	public static boolean featureThree = true;
}
