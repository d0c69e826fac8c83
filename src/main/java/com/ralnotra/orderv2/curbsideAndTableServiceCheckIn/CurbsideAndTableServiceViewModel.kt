/*
 * Holds state for the curbside and table-service check-in screen: typed input, table-number bounds
 * and overlay live data. The primary and secondary actions delegate to the order flow domain. The
 * jumping-fries overlay is shown and cleared through the overlay handler.
 */
package com.ralnotra.orderv2.curbsideAndTableServiceCheckIn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.orderv2.ui.component.overlays.OverlayHandler
import com.ralnotra.orderv2.ui.component.overlays.OverlayType
import com.ralnotra.orderv2.viewmodel.JumpingFriesHandler
import com.ralnotra.utils.OrderRestaurantRepo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CurbsideAndTableServiceViewModel @Inject constructor(
    val orderFlowDomain: OrderFlowDomain,
    orderRestaurantRepo: OrderRestaurantRepo
) : ViewModel(), JumpingFriesHandler, OverlayHandler {
    val inputText = MutableLiveData("")

    /**
     * Null if the restaurant, catalog or table-service config is missing. It is read once at
     * construction, so later restaurant changes are not seen.
     */
    val maxTableNumber =
        orderRestaurantRepo.getRestaurant()?.catalog?.tableService?.tableServiceLocatorMaxNumberValue
    val minTableNumber =
        orderRestaurantRepo.getRestaurant()?.catalog?.tableService?.tableServiceLocatorMinNumberValue

    override val overlayLiveData: MutableLiveData<OverlayType> = MutableLiveData()

    fun onPrimaryAction() {
        orderFlowDomain.resetFlow()
    }

    fun onSecondaryAction() {
        orderFlowDomain.clearSelection()
    }

    override fun clearLoading() {
        hideOverlay()
    }

    fun showJumpingFries() = showOverlay(OverlayType.JUMPING_FRIES)
}
