/*
 * Text view that applies a custom typeface named in its XML attributes, loading it from the app
 * assets through a shared typeface cache. Only the constructor that takes an attribute set reads
 * the font. The context-only constructor leaves the default typeface in place.
 */
package com.ralnotra.app.campaigns.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralnotra.app.R;
import com.ralnotra.mcduikit.widget.TypefaceCache;

public class FontAppCompatTextView extends AppCompatTextView {
    public FontAppCompatTextView(Context context) {
        super(context);
    }

    public FontAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview, attribute reading is skipped, so no asset typeface is
        // loaded there.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);

        // Index 0 is the first entry of the TypefaceTextView styleable. A null result means no
        // font was given, and the typeface is left unchanged.
        String font = a.getString(0);

        // The typed array is recycled right after the one string is read, since nothing else is
        // taken from it.
        a.recycle();

        if (font != null) {
            Typeface typeface = TypefaceCache.getInstance().getTypeface(context.getAssets(), font);
            // Passing the typeface's own style means no extra synthetic bold or italic is applied
            // on top of it.
            this.setTypeface(typeface, typeface.getStyle());
        }
    }
}
