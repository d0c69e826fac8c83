/*
 * Holds in one immutable value what the basket screen shows: cart contents, fulfillment details,
 * error and disclaimer flags, and toast state.
 */
package com.ralnotra.orderv2.basket

import com.ralnotra.domain.basket.BasketModel
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageState

/**
 * As a data class, it is changed by copy() and compared field by field.
 */
data class BasketScreenState(
    val loyaltyPoints: Int,
    val isPickup: Boolean,
    val isROA: Boolean,
    val fulfillmentMessage: String,
    val flowButtonMessage: Int,
    val cartList: BasketModel,
    val isThereItemErrors: Boolean,
    val energyDisclaimerStatus: EnergyDisclaimerStatus,
    val showSugarDisclaimer:Boolean,
    val toastMessageState: ToastMessageState
)
