package com.ralnotra.order.nutrition.util

import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.SummaryItem
import kotlin.math.roundToInt

/**
 * The energy of products and orders as the screens show it: the value with the market's energy
 * unit ("250 Cal"), where the market shows nutrition.
 */
object EnergyInfoHelper {

    private const val ENERGY_UNIT_KEY = "interface.nutritionalInfo.energyUnit"

    /** The energy text of the model's product in its quantity, told to the listener. */
    @JvmStatic
    fun getEnergyValue(model: PriceCalorieViewModel?, listener: McDListener<EnergyTextValue>?) {
        val text = energyText(OrderHelperExtended.getDisplayCalories(model))
        listener?.onResponse(EnergyTextValue(text, text), null, null)
    }

    /** The energy text for the product details screen, as [getEnergyValue] gives it. */
    @JvmStatic
    fun getEnergyValueForPDP(model: PriceCalorieViewModel?, listener: McDListener<*>?) {
        @Suppress("UNCHECKED_CAST")
        getEnergyValue(model, listener as McDListener<EnergyTextValue>?)
    }

    /** The energy text of the given quantity of a product. */
    @JvmStatic
    fun getCaloriePerItemText(product: Product?, quantity: Int): String =
        energyText(OrderHelperExtended.getDisplayCalories(PriceCalorieViewModel(product, quantity)))

    /** The energy of all the products of an order. */
    @JvmStatic
    fun getTotalEnergyFromOrder(order: Order?): Int =
        order?.baseCart?.cartProducts?.sumOf { OrderHelperExtended.getDisplayCalories(it) }?.roundToInt() ?: 0

    /** The summary gets the energy line only where the market shows nutrition. */
    @JvmStatic
    fun allowAddingECF(summaryItems: List<SummaryItem>, summaryItem: SummaryItem?): List<SummaryItem?> =
        if (summaryItem != null && showNutrition()) summaryItems + summaryItem else summaryItems

    private fun energyText(energy: Double): String {
        if (!showNutrition()) return ""
        val unit = AppConfigurationManager.getInstance().getStringForKey(ENERGY_UNIT_KEY)
        return if (unit.isNullOrEmpty()) "${energy.roundToInt()}" else "${energy.roundToInt()} $unit"
    }

    // Nutrition is shown unless the market turns it off.
    private fun showNutrition(): Boolean {
        val configuration = AppConfigurationManager.getInstance()
        return !configuration.hasKey("user_interface.order.display_nutrition") ||
            configuration.getBooleanForKey("user_interface.order.display_nutrition")
    }
}
