package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor

/**
 * The market's own prices (the default price provider, unless the configuration names another):
 * the catalog price of a product for the order's price type, formatted in the market's currency.
 */
class ProductPriceProvider : ProductPriceInteractor {

    /** An amount that is not a number is shown as it is given. */
    override fun getPriceWithCurrencyFormat(price: String?): String? {
        val amount = price?.trim()?.toDoubleOrNull() ?: return price
        return AppConfigurationManager.getInstance().getCurrencyFormatter().format(amount)
    }

    override fun getProductDisplayPrice(model: PriceCalorieViewModel?): Double = model?.getUnitPrice() ?: 0.0

    /** A reward pays for the whole product: nothing is left to pay. */
    override fun getRevisedPrice(model: PriceCalorieViewModel?, context: android.content.Context?): String = "0"
}
