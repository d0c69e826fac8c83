/*
 * Turns an OrderUpdateResult into an OrderError paired with the part of the result that the error
 * concerns. getOrdersError returns null when the result string is "OK". Otherwise
 * getOrdersException parses the string as an OrderError name and picks the related object: the
 * cart validation failure, the whole order, its fulfillment area or its payment data.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult

/**
 * Contains API to help you parsing Ordering Problem Details.
 *
 */
class OrdersErrorHandler {


    /**
     * Maps the result of an order update to its error and the object related to it
     */
    private fun getOrdersException(orderUpdateResult: OrderUpdateResult): OrderErrorWithObject {
        // valueOf throws IllegalArgumentException when the string is not exactly a constant name,
        // so an unknown result code fails here instead of producing a value. Because this when is
        // an expression over an enum, it must cover every constant, so adding one to OrderError
        // requires a new branch.
        return when (OrderError.valueOf(orderUpdateResult.result)) {
            // Both cart failures return the cart validation failure result, not the order.
            OrderError.ORDER_CART_VALIDATION_HAS_FAILED,
            OrderError.ORDER_CART_TOTALIZATION_HAS_FAILED ->
                OrderErrorWithObject(
                    OrderError.valueOf(orderUpdateResult.result),
                    orderUpdateResult.cartValidationFailureResult
                )

            OrderError.ORDER_ALREADY_EXISTS,
            OrderError.RESTAURANT_NOT_FOUND,
            OrderError.CUSTOMER_ASSOCIATION_EXISTING_ORDER_IN_FLIGHT,
            OrderError.ORDER_INITIALIZATION_DATA_IS_MISSING,
            OrderError.ORDER_INITIALIZATION_DATA_ORDERREQUEST_IS_MISSING,
            OrderError.ORDER_INITIALIZATION_DATA_ORDERREQUEST_DATA_CART_IS_MISSING,
            OrderError.ORDER_AUTO_PROGRESSION_CHECK_TIME_COULD_NOT_BE_EXTENDED,
            OrderError.ORDER_REVERSAL_CONFIRMATION_IS_INVALID,
            OrderError.ORDER_REVERSAL_CONFIRMATION_CAN_NOT_BE_ADDED_IN_CURRENT_ORDER_STATE,
            OrderError.ORDER_ALREADY_HAS_A_REVERSAL_CONFIRMATION,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_PULLABLE,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_SUBMITTABLE,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_FULLFILLED,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_CANCELLED,
            OrderError.ORDER_HAS_ALREADY_REACHED_AN_IMMUTABLE_STATE,
            OrderError.ORDER_NOT_FOUND ->
                OrderErrorWithObject(
                    OrderError.valueOf(orderUpdateResult.result),
                    orderUpdateResult.order
                )

            // These return only the order's fulfillment area, whereas the group above returns the
            // whole order.
            OrderError.ORDER_INITIALIZATION_DATA_FULFILLMENT_AREA_IS_INVALID,
            OrderError.ORDER_FULFILLMENT_AREA_WAS_NOT_UPDATED ->
                OrderErrorWithObject(
                    OrderError.valueOf(orderUpdateResult.result),
                    orderUpdateResult.order.fulfillmentArea
                )

            OrderError.ORDER_INITIALIZATION_DATA_PAYMENT_DATA_IS_INVALID,
            OrderError.ORDER_PAYMENT_CONFIRMATION_IS_INVALID,
            OrderError.ORDER_PAYMENT_CONFIRMATION_CAN_NOT_BE_ADDED_IN_CURRENT_ORDER_STATE,
            OrderError.ORDER_ALREADY_HAS_A_PAYMENT_CONFIRMATION ->
                OrderErrorWithObject(
                    OrderError.valueOf(orderUpdateResult.result),
                    orderUpdateResult.order.paymentData
                )
        }
    }

    /**
     * Returns the error of an order update, or null if the result is OK
     */
    fun getOrdersError(orderUpdateResult: OrderUpdateResult): OrderErrorWithObject? {
        // The comparison is exact and case-sensitive, so "ok" or an empty string is passed to
        // getOrdersException.
        return if (orderUpdateResult.result != "OK")
            getOrdersException(orderUpdateResult)
        else null
    }


    companion object

}
