/*
 * Turns order-flow callbacks into user feedback for the ordering screens: toasts, dialogs and
 * navigation. The companion lists sort order and cart error codes into groups, and onCartError
 * picks a response by the first group that matches. Order and cart failures clear the current
 * order through the shared orderFlowDomain before popping back to the basket. A pickup failure
 * keeps the order and moves forward to delivery-point selection. Subclasses supply the remaining
 * observer callbacks and share the navController and context held here.
 */
package com.ralnotra.orderv2.navigation.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.navigation.NavController
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.navigation.OrdersV2Screens

/**
 * Abstract because it implements only the error, exception, completion and payment-failure
 * callbacks it inherits; the context must be able to host toasts and dialogs.
 */
internal abstract class OrderFlowObserverWithErrorHandling(
    orderFlowDomain: OrderFlowDomain,
    val navController: NavController,
    val context: Context
) : OrderFlowObserver(orderFlowDomain = orderFlowDomain) {

    companion object {
        /**
         * Order errors that discard the order and send the user back to the basket.
         */
        val orderRetryErrors = listOf(
            OrderError.ORDER_ALREADY_EXISTS,
            OrderError.CUSTOMER_ASSOCIATION_EXISTING_ORDER_IN_FLIGHT,
            OrderError.ORDER_INITIALIZATION_DATA_IS_MISSING,
            OrderError.ORDER_INITIALIZATION_DATA_ORDERREQUEST_IS_MISSING,
            OrderError.ORDER_INITIALIZATION_DATA_ORDERREQUEST_DATA_CART_IS_MISSING,
            OrderError.ORDER_INITIALIZATION_DATA_FULFILLMENT_AREA_IS_INVALID,
            OrderError.ORDER_CART_VALIDATION_HAS_FAILED,
            OrderError.ORDER_CART_TOTALIZATION_HAS_FAILED,
            OrderError.ORDER_AUTO_PROGRESSION_CHECK_TIME_COULD_NOT_BE_EXTENDED,
            OrderError.ORDER_REVERSAL_CONFIRMATION_IS_INVALID,
            OrderError.ORDER_REVERSAL_CONFIRMATION_CAN_NOT_BE_ADDED_IN_CURRENT_ORDER_STATE,
            OrderError.ORDER_ALREADY_HAS_A_REVERSAL_CONFIRMATION,
            OrderError.ORDER_FULFILLMENT_AREA_WAS_NOT_UPDATED,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_PULLABLE,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_SUBMITTABLE,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_FULLFILLED,
            OrderError.ORDER_COULD_NOT_BE_TRANSITIONED_TO_CANCELLED,
            OrderError.ORDER_HAS_ALREADY_REACHED_AN_IMMUTABLE_STATE,
            OrderError.ORDER_NOT_FOUND,
        )

        /**
         * Cart errors that get the same clear-and-return-to-basket response as orderRetryErrors.
         */
        val cartRetryErrors = listOf(
            CartError.CART_INVALID_ITEMS_EMPTY,
            CartError.CART_INVALID_ITEMS_WITH_ZERO_QUANTITY,
            CartError.CART_INVALID_ITEMS,
            CartError.CART_REFERENCED_FEE_INVALID,
            CartError.CART_REFERENCED_FEE_INACTIVE,
            CartError.CART_REFERENCED_FEE_NOT_APPLICABLE,
            CartError.CART_REFERENCED_FEE_INVALID_CUSTOMER_CHOICE,
            CartError.CART_REFERENCED_DISCOUNT_INVALID,
            CartError.CART_REFERENCED_DISCOUNT_INACTIVE,
            CartError.CART_REFERENCED_DISCOUNT_NOT_APPLICABLE,
            CartError.CART_REFERENCED_DISCOUNT_AMOUNT_IS_ZERO,
            CartError.CART_REFERENCED_DEPOSIT_INVALID,
            CartError.CART_REFERENCED_DEPOSIT_INACTIVE,
            CartError.CART_REFERENCED_DEPOSIT_NOT_APPLICABLE,
            CartError.CART_REFERENCED_DEPOSIT_INVALID_CUSTOMER_CHOICE,
            CartError.CART_REFERENCED_DONATION_INVALID,
            CartError.CART_REFERENCED_DONATION_INACTIVE,
            CartError.CART_REFERENCED_DONATION_NOT_APPLICABLE,
            CartError.CART_REFERENCED_DONATION_INVALID_CUSTOMER_CHOICE,
            CartError.CART_APPLICABLE_PROMOTION_NOT_APPLIED
        )

        /**
         * Order errors reported as payment failures; they also clear the order and return to the
         * basket.
         */
        val paymentOrderErrors = listOf(
            OrderError.ORDER_INITIALIZATION_DATA_PAYMENT_DATA_IS_INVALID,
            OrderError.ORDER_PAYMENT_CONFIRMATION_IS_INVALID,
            OrderError.ORDER_PAYMENT_CONFIRMATION_CAN_NOT_BE_ADDED_IN_CURRENT_ORDER_STATE,
            OrderError.ORDER_ALREADY_HAS_A_PAYMENT_CONFIRMATION
        )

        /**
         * Cart errors caused by the chosen restaurant or its channel or menu; they send the user
         * to pick another delivery point.
         */
        val restaurantCartErrors = listOf(
            CartError.CART_INVALID_RESTAURANT_NOT_FOUND,
            CartError.CART_INVALID_RESTAURANT_NOT_MONITORED,
            CartError.CART_INVALID_RESTAURANT_OFFLINE,
            CartError.CART_INVALID_RESTAURANT_UNAVAILABLE,
            CartError.CART_INVALID_RESTAURANT_CLOSED,
            CartError.CART_INVALID_RESTAURANT_NOT_HEALTHY,
            CartError.CART_INVALID_RESTAURANT_CHANNELS_NONE_DEFINED,
            CartError.CART_INVALID_RESTAURANT_CHANNEL_NOT_SUPPORTED,
            CartError.CART_INVALID_RESTAURANT_CHANNEL_MENUS_NOT_FOUND,
            CartError.CART_INVALID_RESTAURANT_CHANNEL_MENU_NOT_AVAILABLE,
            CartError.CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_WEEKDAY,
            CartError.CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_TIME_OF_DAY,
        )

        /**
         * A cart response whose only change is the total due; the user is asked whether to accept
         * the new price.
         */
        val priceChangedCartErrors = listOf(
            CartError.OK_BUT_TOTALDUE_HAS_CHANGED
        )
    }

    /**
     * Checks run in a fixed order and the first match wins, so an orderError in orderRetryErrors
     * takes priority over any cartError. For example, orderError null with cartError
     * OK_BUT_TOTALDUE_HAS_CHANGED misses both retry lists and then opens the price-changed dialog.
     * A null argument never matches, because the lists hold no nulls. Codes in no group produce no
     * feedback at all.
     */
    override fun onCartError(
        orderError: OrderError?,
        cartError: CartError?,
    ) {
        orderError?.name ?: cartError?.name

        if (orderError in orderRetryErrors) {
            showOrderFailure()
        } else if (cartError in cartRetryErrors) {
            showOrderFailure()
        } else if (cartError in priceChangedCartErrors) {
            showPriceChangedDialog()
        } else if (orderError in paymentOrderErrors) {
            showPaymentFailure()
        } else if (orderError == OrderError.RESTAURANT_NOT_FOUND) {
            showPickupFailure()
        } else if (cartError in restaurantCartErrors) {
            showPickupFailure()
        }
    }

    override fun onException(exception: Exception) {
        exception.toString()
        // The toast shows the exception message, which may be null.
        Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
    }

    override fun onOrderCompleted() {
        Toast.makeText(context, "Order has been cancelled", Toast.LENGTH_SHORT).show()
    }

    override fun onPaymentFailed(orderFlowState: OrderFlowState) {
        val transactionData =
            orderFlowState.order?.paymentData?.channelPaymentResult?.transactionData
        // If the order, payment data, transaction data or the "customerReason" entry is absent,
        // the dialog shows the app's payment error message instead.
        val customerReason = transactionData?.get("customerReason")?.toString()
            ?: context.getString(R.string.check_in_payment_error_msg)
        // The dialog has a single OK button that only dismisses it; it does not navigate or change
        // the order.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.check_in_payment_error_title)
        builder.setMessage(customerReason)
        // The click is forwarded to positiveButtonClick, which is initialised when the object is
        // built and so is set before any click can happen.
        builder.setPositiveButton(R.string.common_ok) { dialog, which ->
            positiveButtonClick(dialog, which)
        }
        builder.show()
    }

    private val positiveButtonClick = { dialog: DialogInterface, which: Int ->
        dialog.dismiss()
    }

    /**
     * Accepting the new price asks the domain to refresh the order. Declining navigates to the
     * order details receipt screen and leaves the order in place.
     */
    fun showPriceChangedDialog() {
        val dialog = McdOrder2CustomAlertDialog(context)
        dialog.show(
            context.getString(R.string.order_title_price_changed),
            context.getString(R.string.order_total_edit_continue_ios),
            context.getString(R.string.order_positive_price_changed),
            {
                orderFlowDomain.refreshOrder()
            },
            context.getString(R.string.order_negative_price_changed),
            {
                navController.navigate(OrdersV2Screens.OrderDetailsReceipt.route)
            }
        )
    }

    fun showOrderFailure() {
        // The order is cleared before the pop, so the basket screen never sees the failed order.
        orderFlowDomain.clearOrder()
        Toast.makeText(
            context,
            "Unable to complete processing of your order. Please try again.",
            Toast.LENGTH_SHORT
        ).show()
        // With inclusive set to false, the basket stays on top of the stack. If the basket route
        // is not on the back stack, nothing is popped.
        navController.popBackStack(OrdersV2Screens.BasketScreen.route, false)
    }

    fun showPaymentFailure() {
        // This path mirrors showOrderFailure and differs only in its message.
        orderFlowDomain.clearOrder()
        Toast.makeText(
            context,
            "Unable to complete processing of your payment. Please try again",
            Toast.LENGTH_SHORT
        ).show()
        navController.popBackStack(OrdersV2Screens.BasketScreen.route, false)
    }

    /**
     * Unlike the other failure paths, the order is not cleared here, so it is still there when a
     * new delivery point is picked.
     */
    fun showPickupFailure() {
        Toast.makeText(
            context,
            "Unable to complete the selected pick-up option. Please try again.",
            Toast.LENGTH_SHORT
        ).show()
        // This pushes the selection screen onto the back stack rather than popping back to an
        // earlier one.
        navController.navigate(
            OrdersV2Screens.PointOfDeliverySelection.createRoute(1)
        )
    }

}
