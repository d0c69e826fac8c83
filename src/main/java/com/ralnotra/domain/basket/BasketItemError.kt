/*
 * Lists the error codes a basket item can carry, each pairing a code string with a string resource
 * to show the user.
 */
package com.ralnotra.domain.basket

import com.ralnotra.domain.R

/**
 * uiDisplayErrorMessage defaults to ecp_warning_message_1036; only PRODUCT_ERRORS, PRODUCT_OUTAGE,
 * OUTAGE and PRODUCT_NOT_AVAILABLE override it.
 */
enum class BasketItemError(val basketError: String, val uiDisplayErrorMessage: Int = R.string.ecp_warning_message_1036) {
    /**
     * PRODUCT_ERRORS and PRODUCT_ERROR share the code PRODUCT_ERROR but show different messages,
     * so the code string alone does not pick one entry.
     */
    PRODUCT_ERRORS("PRODUCT_ERROR", R.string.currently_unavailable),
    PRODUCT_OUTAGE("PRODUCT_OUTAGE", R.string.currently_unavailable),
    INVALID("INVALID"),
    QUANTITY_TOO_LARGE("QUANTITY_TOO_LARGE"),
    QUANTITY_TOO_SMALL("QUANTITY_TOO_SMALL"),
    OUTAGE("OUTAGE", R.string.currently_unavailable),
    //choices, customization
    INVALID_CHOICE_INDEX("INVALID_CHOICE_INDEX "),
    INVALID_SELECTION_INDEX("INVALID_SELECTION_INDEX"),
    MISSING_PRODUCT_SELECTION("MISSING_PRODUCT_SELECTION"),
    OPEN_PRODUCT_SELECTION("OPEN_PRODUCT_SELECTION"),
    INVALID_OPTIONAL_SELECTION("INVALID_OPTIONAL_SELECTION"),
    INVALID_PRODUCT_SELECTION("INVALID_PRODUCT_SELECTION "),
    PRODUCT_ERROR("PRODUCT_ERROR"),
    CHOICE_MODE_VIOLATION("CHOICE_MODE_VIOLATION"),
    PRODUCT_DETAIL_ERROR("PRODUCT_DETAIL_ERROR"),
    DEFAULT_ERROR("DEFAULT_ERROR"),
    PRODUCT_NOT_AVAILABLE("PRODUCT_NOT_AVAILABLE", R.string.ecp_error_1084)
}
