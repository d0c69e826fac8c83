/*
 * Watches order flow state while the fulfillment area changes, and checks whether the updated cart
 * matches the requested point of delivery. The inherited error-handling observer supplies the
 * hooks overridden here, and each failure or end hook first stops the loading animation. When a
 * state is accepted, the checked-in observer is attached to the same live data and the order is
 * refreshed, so that observer handles the next step.
 */
package com.ralnotra.orderv2.navigation.helpers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowException
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.viewmodel.JumpingFriesHandler

/**
 * The context and navController arguments go only to the superclass, so navController and
 * orderFlowDomain are used below through inherited members.
 */
internal class FulfillmentAreaUpdatedObserver(
        context: Context,
        orderFlowDomain: OrderFlowDomain,
        private val friesHandler: JumpingFriesHandler,
        private val pointOfDelivery: PointOfDelivery,
        navController: NavController,
        private val lifecycleOwner: LifecycleOwner,
        private val orderCheckedInObserver: OrderCheckedInObserver,
) : OrderFlowObserverWithErrorHandling(orderFlowDomain, navController, context) {

    /**
     * Errors and exceptions only stop the loading indicator and then defer to the inherited
     * handling, leaving the back stack alone.
     */
    override fun onCartError(orderError: OrderError?, cartError: CartError?) {
        friesHandler.clearLoading()
        super.onCartError(orderError, cartError)
    }

    override fun onException(exception: Exception) {
        friesHandler.clearLoading()
        super.onException(exception)
    }

    /**
     * Completion and payment failure both pop this screen off the back stack before the inherited
     * handling runs.
     */
    override fun onOrderCompleted() {
        friesHandler.clearLoading()
        navController.popBackStack()
        super.onOrderCompleted()
    }

    override fun navigateToNextScreen(orderFlowState: OrderFlowState) {
        // This is registered before refreshOrder, so the checked-in observer is already in place
        // when the refreshed state is posted.
        orderFlowDomain.flowStateLiveData.observe(lifecycleOwner, orderCheckedInObserver)

        orderFlowDomain.refreshOrder()
    }

    override fun onPaymentFailed(orderFlowState: OrderFlowState) {
        friesHandler.clearLoading()
        navController.popBackStack()
        super.onPaymentFailed(orderFlowState)
    }

    override fun shouldNavigate(orderFlowState: OrderFlowState): Boolean {
        // A null cartUpdateResult or cart leaves channel and storeArea null, which never equals a
        // non-null expected value.
        val pendingUpdate = orderFlowState.cartUpdateResult
        val channel = pendingUpdate?.cart?.channel
        val storeArea =
                pendingUpdate?.cart?.orderInitializationData?.fulfillmentArea?.storeArea
        // Both channel and store area must equal those of the FulfillmentArea paired with the
        // requested point of delivery. For example, CURBSIDE with a cart still carrying
        // LobbyPickup values returns false. Any point of delivery not listed throws
        // OrderFlowException instead of returning false.
        return when (pointOfDelivery) {
            PointOfDelivery.DRIVE_THRU -> channel == FulfillmentArea.DriveThrough.channel.channelString &&
                    storeArea == FulfillmentArea.DriveThrough.storeArea.value
            PointOfDelivery.EAT_IN -> channel == FulfillmentArea.LobbyTray.channel.channelString &&
                    storeArea == FulfillmentArea.LobbyTray.storeArea.value
            PointOfDelivery.TAKE_OUT -> channel == FulfillmentArea.LobbyPickup.channel.channelString &&
                    storeArea == FulfillmentArea.LobbyPickup.storeArea.value
            PointOfDelivery.CURBSIDE -> channel == FulfillmentArea.Curbside.channel.channelString &&
                    storeArea == FulfillmentArea.Curbside.storeArea.value
            PointOfDelivery.TABLE_SERVICE -> channel == FulfillmentArea.TableService.channel.channelString &&
                    storeArea == FulfillmentArea.TableService.storeArea.value
            else -> throw OrderFlowException("Invalid Point of Delivery: $pointOfDelivery")
        }
    }
}
