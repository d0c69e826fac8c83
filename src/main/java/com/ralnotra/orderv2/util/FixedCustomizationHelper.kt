/*
 * Decides whether a product's fixed customization is shown and builds its label. Only the first
 * customization of type FIXED counts. Display also needs the ordering.displayFixedCustomization
 * flag, which is read on every call.
 */
package com.ralnotra.orderv2.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.util.product.ProductPriceHelper

object FixedCustomizationHelper {

    private fun getFixedCustomization(product: PDPDataFacade?): Customization? {
        return product?.getCustomizations()?.firstOrNull { customization ->
            isFixedCustomization(customization)
        }
    }

    private fun hasFixedCustomization(product: PDPDataFacade?): Boolean {
        return getFixedCustomization(product) != null
    }

    private fun isDisplayFixedCustomizationEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("ordering.displayFixedCustomization")
    }

    private fun isFixedCustomization(customization : Customization) : Boolean {
        return customization.type == CustomizationType.FIXED
    }

    fun shouldDisplayFixedCustomization(product: PDPDataFacade?): Boolean {
        return isDisplayFixedCustomizationEnabled() && hasFixedCustomization(product)
    }

    fun getDisplayFixedCustomizationNameAndPrice(product: PDPDataFacade?): String {
        // Returns an empty string when the product is null or has no fixed customization. It does
        // not check the config flag itself; that is done by shouldDisplayFixedCustomization. The
        // price comes from the first option, which must exist, and is divided by 100 before
        // currency formatting, giving text shaped as the name followed by +price.
        val fixedCustomization = getFixedCustomization(product) ?: return ""
        return "${fixedCustomization.name} +${ProductPriceHelper.getPriceWithCurrencyFormat(
            fixedCustomization.options[0].price/100)}"
    }
}
