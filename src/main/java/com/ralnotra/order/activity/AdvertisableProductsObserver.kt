/*
 * Receives the result of an advertisable-products request made for a given product list, and hands
 * both lists back to the activity.
 */
package com.ralnotra.order.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.util.ProductFilterUtils

internal class AdvertisableProductsObserver(private val activity: OrderHelperActivity, private val mcdProducts: List<McdProduct>) : McDObserver<List<AdvertisableProduct>>() {
    override fun onResponse(response: List<AdvertisableProduct>) {
        activity.handleAdvertisableProducts(response, mcdProducts)
    }

    override fun onError(ex: McDException) {
        // On failure the products are still shown without advertising data: a copy of the original
        // list is prepared, grouped by category and displayed, unless the activity has no product
        // helper.
        if (activity.productHelper != null) {
            activity.showGroupedProducts(ProductFilterUtils.groupProductsByCategory(activity.productHelper.prepareProducts(ArrayList(mcdProducts))))
        }
    }
}
