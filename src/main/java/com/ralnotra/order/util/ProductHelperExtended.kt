package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo

/**
 * The price and energy lines of the products shown on the order and reward screens.
 */
object ProductHelperExtended {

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
}
