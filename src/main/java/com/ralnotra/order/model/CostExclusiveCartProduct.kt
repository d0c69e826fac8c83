package com.ralnotra.order.model

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper

/**
 * A meal of the cart as the lines of a receipt show it, without its cost: one display view per
 * component, a choice standing for the products chosen in it. [source] names the screen that
 * shows the lines (e.g. "ORDER_RECEIPT").
 */
class CostExclusiveCartProduct(val cart: Cart?, val cartProductWrapper: CartProductWrapper, val source: String) {

    val displayViews: List<DisplayView>
        get() {
            val views = ArrayList<DisplayView>()
            for (component in cartProductWrapper.components) {
                addViews(component.cartProduct, views)
            }
            return views
        }

    private fun addViews(product: CartProduct?, views: MutableList<DisplayView>) {
        if (product == null) return
        val chosen = product.selectedChoices
        if (!chosen.isNullOrEmpty()) {
            chosen.forEach { addViews(it, views) }
            return
        }
        val view = DisplayView()
        view.productCode = product.productCode.toInt()
        view.productName = product.product?.productName
        views.add(view)
    }
}
