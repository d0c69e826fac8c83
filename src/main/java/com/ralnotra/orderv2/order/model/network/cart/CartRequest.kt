/*
 * Holds a cart request's optional lists of promotions, discounts and three kinds of additional
 * charge; each list defaults to null and may contain null entries.
 */
package com.ralnotra.orderv2.order.model.network.cart

import java.util.ArrayList
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Promotion

data class CartRequest(
    var promotions: ArrayList<Promotion?>? = null,
    var discounts: ArrayList<OrderRequestDiscount?>? = null,
    var additionalFees: ArrayList<AdditionalCharge?>? = null,
    var additionalDeposits: ArrayList<AdditionalCharge?>? = null,
    var additionalDonations: ArrayList<AdditionalCharge?>? = null
)
