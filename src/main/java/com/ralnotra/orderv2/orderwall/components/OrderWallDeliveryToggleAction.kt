/*
 * Decides what a channel toggle does: choosing delivery with persisted delivery data raises the
 * local prompt flag, choosing it without such data asks for an address instead, and the channel is
 * saved in every case except that last one.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.runtime.MutableState

import com.ralnotra.components.composables.ToggleButtonUI
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.orderv2.orderwall.OrderWallViewModel
import com.ralnotra.orderv2.ui.util.toChannel

internal class OrderWallDeliveryToggleAction(
    private val model: OrderWallViewModel,
    private val onNoAddress: () -> Unit,
    private val showPrompt: MutableState<Boolean>,
) {
    /**
     * Returns false only when delivery is picked with no persisted data, such as a first delivery
     * tap, which leaves the saved channel unchanged.
     */
    fun onToggle(toggleState: ToggleButtonUI.ToggleState): Boolean {
        var changedToDelivery = true
        if (toggleState.toChannel() == Channel.DELIVERY) {
            if (model.getPersistedDeliveryData() != null) {
                showPrompt.value = true
            } else {
                changedToDelivery = false
                model.showDeliveryPrompt.postValue(true)
                onNoAddress()
            }
        }
        // Delivery chosen without persisted data is not saved; resetDeliveryPrompt switches once
        // the address is set.
        if (changedToDelivery) {
            model.saveChannel(toggleState.toChannel())
        }
        return changedToDelivery
    }
}
