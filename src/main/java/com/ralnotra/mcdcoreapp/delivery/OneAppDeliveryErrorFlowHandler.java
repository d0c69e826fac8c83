package com.ralnotra.mcdcoreapp.delivery;

import android.content.Context;

import com.ralnotra.androidsdk.core.McDException;

/**
 * Hands the errors of the delivery order flow to the screen that shows them. The screen that
 * creates it passes itself as the context.
 */
public class OneAppDeliveryErrorFlowHandler {

    private final Context context;

    public OneAppDeliveryErrorFlowHandler(Context context) {
        this.context = context;
    }

    /**
     * Shows the error on the view as an error of the given type (1 the delivery fee and time, 0 the
     * cart).
     */
    public void handleError(McDException exception, OneAppErrorHandlerView view, int errorType) {
        view.handleDefaultError(errorType, exception);
    }
}
