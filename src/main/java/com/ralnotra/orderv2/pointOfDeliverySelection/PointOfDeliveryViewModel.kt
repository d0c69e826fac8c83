/*
 * Backs the point-of-delivery selection screen by holding the available delivery points, exposing
 * them filtered by level through LiveData, and publishing the store address and open/close text.
 * The candidate list is read once at construction, and each level selection replaces
 * pointOfDeliveryOptions with the result of filtering that list, then refreshes address and fee.
 * The bag fee configuration is kept once it loads successfully. Continuing and cancelling the
 * order flow are both delegated to OrderFlowDomain, and overlay state goes through OverlayHandler.
 */
package com.ralnotra.orderv2.pointOfDeliverySelection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.domain.BagFeeConfiguration
import com.ralnotra.domain.FeeDomain
import com.ralnotra.domain.fee.FeeRepo
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.PODSelectionDomain
import com.ralnotra.mcdcoreapp.order.model.PointOfDeliveryLevel
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.models.RichFee
import com.ralnotra.orderv2.ui.component.overlays.OverlayHandler
import com.ralnotra.orderv2.ui.component.overlays.OverlayType
import com.ralnotra.orderv2.viewmodel.JumpingFriesHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PointOfDeliveryViewModel @Inject constructor(
    val orderFlowDomain: OrderFlowDomain,
    private val podSelectionDomain: PODSelectionDomain,
    private val feeRepo: FeeRepo,
    private val feeDomain: FeeDomain,
): ViewModel(), JumpingFriesHandler, OverlayHandler {
    /**
     * The name is fully qualified because the enum in this package has the same simple name,
     * PointOfDelivery. The list is read only when the view model is built, so later changes to
     * availability are not seen unless it is reassigned.
     */
    var pointOfDeliveryList: List<com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery> =
        podSelectionDomain.getAvailablePointsOfDelivery()
    val pointOfDeliveryOptions =
        MutableLiveData(emptyList<com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery>())
    /**
     * This stays null whenever getBagFee returns null, so each refresh retries the lookup until a
     * fee is found.
     */
    var bagFeeConfiguration: BagFeeConfiguration? = null

    fun selectFirstLevel() {
        pointOfDeliveryOptions.value = podSelectionDomain.filterPointsOfDeliveryByLevel(PointOfDeliveryLevel.ONE, pointOfDeliveryList)
        refreshAddressAndFee()
    }

    fun selectSecondLevel() {
        pointOfDeliveryOptions.value = podSelectionDomain.filterPointsOfDeliveryByLevel(PointOfDeliveryLevel.TWO, pointOfDeliveryList)
        refreshAddressAndFee()
    }

    val deliveryTitle: String
        get() = podSelectionDomain.getOrderFlowSubstring(orderFlowDomain)

    val addressLine = MutableLiveData<String?>()

    val selectionText = MutableLiveData<String>()

    fun refreshAddressAndFee() {
        // The bag fee configuration is loaded once, for the pickup channel of the selected store
        if (bagFeeConfiguration == null) {
            val id = podSelectionDomain.getRestaurant().id
            val fee: RichFee? = feeRepo.getBagFee(id, Channel.PICKUP.channelString)
            if (fee != null) {
                bagFeeConfiguration = feeDomain.getConfiguration(fee)
            }
        }

        addressLine.value = podSelectionDomain.getRestaurant().address.addressLine1
        selectionText.value = podSelectionDomain.getCloseOpenTimeText()
    }

    /**
     * Continuing resets the flow, whereas cancelling only clears the selection.
     */
    fun continueOrderFlow() {
        orderFlowDomain.resetFlow()
    }

    fun cancelOrderFlow() {
        orderFlowDomain.clearSelection()
    }

    override val overlayLiveData = MutableLiveData<OverlayType>()

    override fun clearLoading() {
        hideOverlay()
    }

    fun showJumpingFries() {
        showOverlay(OverlayType.JUMPING_FRIES)
    }
}
