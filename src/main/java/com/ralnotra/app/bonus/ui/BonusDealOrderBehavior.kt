/*
 * Turns a coupon's order options into calls on the handler: a direct deep link, a choice among
 * several options, or a barcode view, each followed by a tracking call. The options are looked up
 * in metadata, so setMetadata must run first. Until it does, every lookup returns null and the
 * order methods return without calling the handler.
 */
package com.ralnotra.app.bonus.ui

import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.BonusOrderProduct
import com.ralnotra.app.bonus.data.CouponModel
import com.ralnotra.app.bonus.data.CouponModelUtil
import com.ralnotra.app.campaigns.model.UserLoginState
import com.ralnotra.app.campaigns.ui.UrlQueryHelper

class BonusDealOrderBehavior(private val orderHandler: BonusOrderOptionsHandler) {

    /**
     * Stays null until setMetadata is called.
     */
    private var metadata: BonusMetadataModel? = null

    fun setMetadata(metadata: BonusMetadataModel) {
        this.metadata = metadata
    }

    fun orderViaApp(coupon: CouponModel) {
        val extraData = getCouponExtraData(coupon) ?: return

        // Only products with both a non-empty name and a non-empty url are offered.
        val orderProducts: MutableList<BonusOrderProduct> = mutableListOf()
        for (item: BonusOrderProduct in extraData.orderProducts) {
            if (item.name.isNotEmpty() && item.url.isNotEmpty()) {
                orderProducts.add(item)
            }
        }

        val products = orderProducts.toTypedArray()
        // Exactly one usable product opens its link directly; none opens nothing, yet tracking
        // below still runs.
        if (products.size == 1) {
            orderHandler.handleOrderDeeplink(products[0].url)
        } else if (products.size > 1) {
            handleMultipleOptions(products)
        }
        // Runs even when every product was filtered out, but not when the coupon has no extra
        // data.
        orderHandler.trackOrderViaApp(coupon)
    }

    fun orderViaBarcode(coupon: CouponModel) {
        val extraData = getCouponExtraData(coupon) ?: return
        orderHandler.handleQRSimpleOption(extraData)
        orderHandler.trackOrderViaBarcode(coupon)
    }

    private fun handleMultipleOptions(orderOptions: Array<BonusOrderProduct>) {
        // Parallel arrays, so names[i] labels urls[i].
        val names = Array(orderOptions.size) { i -> orderOptions[i].name }
        val urls = Array(orderOptions.size) { i -> orderOptions[i].url }
        orderHandler.handleMultipleOptions(names, urls)
    }

    fun isCouponActive(selectedCoupon: CouponModel): Boolean {
        return CouponModelUtil.isValid(selectedCoupon)
    }

    fun canCouponBeUsedInApp(selectedCoupon: CouponModel): Boolean {
        if (metadata == null) return false
        val extraData = getCouponExtraData(selectedCoupon) ?: return false
        val orderOptions = extraData.orderProducts
        // Applies the same name-and-url test as orderViaApp, so true means orderViaApp will open
        // at least one link.
        return if (orderOptions.isEmpty()) {
            false
        } else if (orderOptions.size == 1) {
            orderOptions[0].name.isNotEmpty() && extraData.orderProducts[0].url.isNotEmpty()
        } else {
            var urlAvailable = false
            for (product in orderOptions) {
                if (product.name.isNotEmpty() && product.url.isNotEmpty()) {
                    urlAvailable = true
                }
            }
            urlAvailable
        }
    }

    /**
     * Extras are keyed by the coupon id as a string, so coupon id 42 looks up "42".
     */
    fun getCouponExtraData(coupon: CouponModel): BonusMetadataModel.CouponExtraData? {
        return metadata?.getCouponExtras()?.get(
            coupon.id.toString()
        )
    }

    fun hasNoCouponOrderActions(coupon: CouponModel): Boolean {
        val extraData = getCouponExtraData(coupon) ?: return true
        // Counts products even when their name or url is empty, so this can be false while
        // canCouponBeUsedInApp is also false.
        return extraData.orderProducts.isEmpty()
    }


    fun orderExclusive(offerPropositionId :Int?, userLoginState: UserLoginState?) {
        val exclusiveDealLoggedOutDeepLink = "exampleapp://register"
        var deeplink = exclusiveDealLoggedOutDeepLink
        // Any state except LOGGED_OUT, including null, builds the details link, and
        // offerPropositionId must then be non-null or !! throws.
        if(userLoginState != UserLoginState.LOGGED_OUT){
            deeplink = UrlQueryHelper.ofUrl("exampleapp://deal/dealDetails").appendArgument("offerPropID",offerPropositionId!!.toString())
        }
        orderHandler.handleOrderDeeplink(deeplink)
    }

    /**
     * Implemented by the UI side to carry out and track the order actions chosen above.
     */
    interface BonusOrderOptionsHandler {
        fun handleOrderDeeplink(deeplink: String)
        fun handleQRSimpleOption(couponExtraData: BonusMetadataModel.CouponExtraData)
        fun handleMultipleOptions(labels: Array<String>, deeplinks: Array<String>)
        fun trackOrderViaApp(coupon: CouponModel)
        fun trackOrderViaBarcode(coupon: CouponModel)

    }
}
