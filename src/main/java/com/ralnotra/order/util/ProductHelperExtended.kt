package com.ralnotra.order.util

import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo

/**
 * The price and energy lines of the products shown on the order and reward screens.
 */
object ProductHelperExtended {

    /**
     * Whether the product list names products by their short (generic) name; the long name is
     * shown (nothing in the configuration asks for the generic one).
     */
    @JvmStatic
    fun showPLPGenericName(): Boolean = false

    /**
     * Fills in the catalog products of a product's sizes (the recipe choices of a product with
     * dimensions), looked up by their product codes; other products stay as they are.
     */
    @JvmStatic
    fun setProductVariants(product: Product?) {
        if (product?.productType != Product.Type.PRODUCT_WITH_DIMENSIONS) return
        product.recipe?.choices?.forEach { size ->
            if (size.product == null) size.product = OrderingManager.getInstance().findProductById(size.productCode)
        }
    }

    /**
     * The price of the model's quantity in the market's currency, with the given energy text
     * when energy is shown; null without a product.
     */
    @JvmStatic
    fun getProductDetails(model: PriceCalorieViewModel, energyText: String, showEnergy: Boolean): PriceEnergyDisclaimerInfo? {
        if (model.product == null) return null
        val priceInteractor = DataSourceHelper.getProductPriceInteractor()
        val info = PriceEnergyDisclaimerInfo()
        info.priceText = priceInteractor.getPriceWithCurrencyFormat((priceInteractor.getProductDisplayPrice(model) * model.quantity).toString())
        if (showEnergy) {
            info.caloriesText = energyText
        }
        return info
    }

    /**
     * Shows a text line only when it has text (an energy line the market leaves empty is hidden).
     */
    @JvmStatic
    fun setTextViewVisibility(textView: TextView?) {
        textView?.visibility = if (textView?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
