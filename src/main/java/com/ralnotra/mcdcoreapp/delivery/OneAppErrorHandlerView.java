package com.ralnotra.mcdcoreapp.delivery;

import com.ralnotra.androidsdk.core.McDException;

/**
 * A screen of the delivery order flow (address, fee and basket screens) and how it shows each kind
 * of delivery error that OneAppDeliveryErrorFlowHandler sorts out.
 */
public interface OneAppErrorHandlerView {

    /** An error of no special kind; errorType is what the caller was doing (1 the fee, 0 the cart). */
    void handleDefaultError(int errorType, McDException ex);

    void handleGenericValidationException();

    void handleDeliveryOrderMinimumNotMeetError(McDException ex);

    void handleGPayError(McDException ex);

    void handleErrorStoreAreaProvidedInOrderClosed(McDException ex);

    void handleDefaultDraftOrderError(McDException ex);

    void showOutsideDeliveryAreaPopup();
}
