/*
 * Abstract gradient drawable drawn as an oval and filled with a two-stop gradient that runs from
 * the start colour to the end colour.
 */
package com.ralnotra.app.campaigns.ui;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public abstract class OvalGradientDrawable extends GradientDrawable {
    public OvalGradientDrawable(@ColorInt int startColor, @ColorInt int endColor) {
        super();

        // The colours array is ordered start then end, which sets the direction of the gradient.
        int[] gradient1 = {startColor, endColor};
        setColors(gradient1);

        setShape(GradientDrawable.OVAL);
    }
}
