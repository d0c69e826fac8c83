package com.ralnotra.order.util

import androidx.core.util.Pair
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Helpers of the order in progress and of past orders.
 */
class OrderUtils {

    /**
     * The quantity of a "buy X, get Y" bundle after a change, kept between the minimum and maximum
     * quantities of the order, and the product names left: the free item goes when the bundle is
     * no longer complete.
     */
    fun deleteBsxOOccBundleAndFreeItem(productNames: MutableList<String>, isSpecialProduct: Boolean, initialQty: Int,
                                       minOrderQty: Int, maxOrderQty: Int, orderStatus: Int): Pair<Int, MutableList<String>> {
        val quantity = initialQty.coerceIn(minOrderQty, maxOf(minOrderQty, maxOrderQty))
        val names = ArrayList(productNames)
        if (isSpecialProduct && quantity < minOrderQty + 1 && names.isNotEmpty()) {
            names.removeAt(names.size - 1)
        }
        return Pair(quantity, names)
    }

    /**
     * The title of a checked-out order: its order number, or its check-in code without one.
     */
    fun getCheckedOutOrderDisplay(order: Order): String = order.orderNumber ?: order.baseCart?.checkInCode ?: ""

    /**
     * The drink picked for the complimentary meal, or an empty one.
     */
    fun getDrink(): Drink =
        DataSourceHelper.getLocalCacheManagerDataSource().getObject("COMPLIMENTARY_DRINK", Drink::class.java) ?: Drink()

    fun setComplimentaryMealAdded(added: Boolean) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("COMPLIMENTARY_MEAL_ADDED", added)
    }
}

/**
 * The order checked out and waiting for its check-in, or null.
 */
fun getCheckedOutOrder(): Any? = FoundationalOrderManager.getCurrentCheckedOutOrder()?.let { CheckedOutOrder(it) }

/**
 * A product's fees are cost exclusive when any of them is charged on top of its price.
 */
fun isCostExclusive(feeModifiers: List<FeeModifier>?): Boolean = feeModifiers?.any { it.isCostExclusive } == true

/**
 * A coupon code is valid when one of the order's active discounts carries it.
 */
fun checkIfCouponIsValid(couponCode: String?, discounts: List<OrderDiscount>?): Boolean =
    couponCode != null && discounts?.any { it.isActive && couponCode.equals(it.couponCode, ignoreCase = true) } == true

/**
 * The error codes of the last order attempt.
 */
fun getOrderErrorCodes(): List<Int> =
    DataSourceHelper.getLocalCacheManagerDataSource().getObject("LAST_ORDER_ERROR", OrderErrorResponse::class.java)?.errorCodes
        ?: emptyList()

/**
 * Forgets the QR order shared with friends.
 */
fun resetQRPlayWithFriendsOrder() {
    DataSourceHelper.getLocalCacheManagerDataSource().putString("QR_PLAY_WITH_FRIENDS_ORDER", null)
}
