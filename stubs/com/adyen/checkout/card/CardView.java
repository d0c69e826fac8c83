// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;

/** The card form: a plain empty view here. */
public final class CardView extends FrameLayout {

    /** Used when a layout inflates the view. */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the form to its component; there are no fields to bind. */
    public void c(CardComponent component, LifecycleOwner owner) {
    }

    /** Highlights fields with errors; there are no fields. */
    public void F() {
    }
}
