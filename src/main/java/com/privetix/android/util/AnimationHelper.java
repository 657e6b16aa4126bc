/*
 * Builds a TranslateAnimation from the given deltas, duration and repeat count.
 */
package com.privetix.android.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

	public Animation createTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, 
			long durationMillis, int repeatCount){
		TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        // Fill-after keeps the view at the end position once the animation stops instead of
        // snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(durationMillis);
        translateAnimation.setRepeatCount(repeatCount);
        
        return translateAnimation;
	}
	
}
