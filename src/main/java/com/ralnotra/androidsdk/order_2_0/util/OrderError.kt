package com.ralnotra.androidsdk.order_2_0.util

/**
 * Each constant's name is also its string form through name and valueOf, so renaming one changes
 * the text it matches or produces. The region comments only group constants and do not affect
 * behaviour.
 */
enum class OrderError {
    // region Order Initialization Errors
    ORDER_ALREADY_EXISTS,
    /**
     * This is a separate type from CartTotalizationError.RESTAURANT_NOT_FOUND. The two constants
     * share a name but are never equal.
     */
    RESTAURANT_NOT_FOUND,
    CUSTOMER_ASSOCIATION_EXISTING_ORDER_IN_FLIGHT,
    ORDER_INITIALIZATION_DATA_IS_MISSING,
    ORDER_INITIALIZATION_DATA_ORDERREQUEST_IS_MISSING,
    ORDER_INITIALIZATION_DATA_ORDERREQUEST_DATA_CART_IS_MISSING,
    ORDER_INITIALIZATION_DATA_PAYMENT_DATA_IS_INVALID,
    ORDER_INITIALIZATION_DATA_FULFILLMENT_AREA_IS_INVALID,
    ORDER_CART_VALIDATION_HAS_FAILED,
    ORDER_CART_TOTALIZATION_HAS_FAILED,
    ORDER_AUTO_PROGRESSION_CHECK_TIME_COULD_NOT_BE_EXTENDED,
    // endregion Order Initialization Errors

    // region Payment Confirmation Errors
    ORDER_PAYMENT_CONFIRMATION_IS_INVALID,
    ORDER_PAYMENT_CONFIRMATION_CAN_NOT_BE_ADDED_IN_CURRENT_ORDER_STATE,
    ORDER_ALREADY_HAS_A_PAYMENT_CONFIRMATION,
    // endregion Payment Confirmation Errors

    // region Reversal Confirmation Errors
    ORDER_REVERSAL_CONFIRMATION_IS_INVALID,
    ORDER_REVERSAL_CONFIRMATION_CAN_NOT_BE_ADDED_IN_CURRENT_ORDER_STATE,
    ORDER_ALREADY_HAS_A_REVERSAL_CONFIRMATION,
    // endregion Reversal Confirmation Errors

    // region Order FulFillement Area Errors
    ORDER_FULFILLMENT_AREA_WAS_NOT_UPDATED,
    // endregion Order FulFillement Area Errors

    // region Order State Transition Errors
    ORDER_COULD_NOT_BE_TRANSITIONED_TO_PULLABLE,
    ORDER_COULD_NOT_BE_TRANSITIONED_TO_SUBMITTABLE,
    ORDER_COULD_NOT_BE_TRANSITIONED_TO_FULLFILLED,
    ORDER_COULD_NOT_BE_TRANSITIONED_TO_CANCELLED,
    ORDER_HAS_ALREADY_REACHED_AN_IMMUTABLE_STATE,
    // endregion Order State Transition Errors

    // region Order Errors
    ORDER_NOT_FOUND
    // endregion Order Errors
}
