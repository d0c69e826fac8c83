package com.ralnotra.mcdcoreapp.common.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * The animations with which the parts of a promotional splash come in.
 */
public final class SplashTransitionAnimUtil {

    private static final long DURATION = 600L;

    private SplashTransitionAnimUtil() {
    }

    public static void setFadeAnimation(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(DURATION);
        view.startAnimation(fade);
    }

    /** Fades the view in while it slides up from below. */
    public static void setFadeOutSlideBottomAnimation(View view) {
        setFadeOutSlideBottomAnimation34(view, 0L);
    }

    /** As setFadeOutSlideBottomAnimation, starting after the delay. */
    public static void setFadeOutSlideBottomAnimation34(View view, long delay) {
        slide(view, 1f, delay);
    }

    /** Fades the view in while it slides down from above. */
    public static void setFadeOutSlideTopAnimation(View view) {
        slide(view, -1f, 0L);
    }

    private static void slide(View view, float fromYFraction, long delay) {
        if (view == null) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromYFraction, TranslateAnimation.RELATIVE_TO_SELF, 0f));
        set.setDuration(DURATION);
        set.setStartOffset(delay);
        view.startAnimation(set);
    }
}
