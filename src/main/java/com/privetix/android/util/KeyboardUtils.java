/*
 * Asks the input method to show the soft keyboard for the given view.
 */
package com.privetix.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

	public static void showKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// An implicit request, which the system may ignore.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
