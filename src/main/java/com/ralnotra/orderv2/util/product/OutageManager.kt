/*
 * Works out whether a product, or a choice or customization inside it, is on outage in the current
 * restaurant's catalog, and returns the result as an OutageInfo. getOutageInfo walks the catalog's
 * outage codes once. A code equal to the product id marks the product directly; any other code is
 * parsed to a number and handed to the choice and customization collectors. Those collectors turn
 * matches into display names through the menu converter held in the companion. init must run
 * before getInstance, and without a converter no names are collected.
 */
package com.ralnotra.orderv2.util.product

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.domain.orders.OutageManagerRepo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.ui.model.ProductBase
import com.ralnotra.orderv2.ui.model.ProductLookup
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OutageManager @Inject constructor() : OutageManagerRepo {
    /**
     * Yields at most one name, and only for a meal lookup where some choice has this code as its
     * id or among its defaults. The list is empty when the lookup is null or the converter returns
     * no name.
     */
    private fun collectChoicesOnOutage(productId: Long, productLookup: ProductLookup?): MutableList<String> {
        val list = mutableListOf<String>()
        productLookup?.run {
            if (type == ProductTypeEnum.MEALS &&
                choices.any { it.id == productId.toString() || it.default.contains(productId) }
            ) {
                menuConverter?.getProductNameFromLookup(productId)?.let { list.add(it) }
            }
        }
        return list
    }

    private fun collectCustomizationsOnOutage(
        productId: Long,
        productLookup: ProductLookup?,
        outageCustomizationMap: HashMap<String, ArrayList<String>>
    ): HashMap<String, ArrayList<String>> {
        productLookup?.run {
            if (customizations.any { it.id == productId.toString() }) {
                // Keyed by the lookup's own id, so every outage customization of one product
                // shares a list; the entry is created even when no name is found, which leaves an
                // empty list.
                if (outageCustomizationMap[id] == null) {
                    outageCustomizationMap[id] = arrayListOf()
                }
                menuConverter?.getProductNameFromLookup(productId)?.let {
                    outageCustomizationMap[id]?.add(it)
                }
            }
        }
        return outageCustomizationMap
    }

    fun getOutageCustomizationNames(outageCustomizationMap: Map<String, List<String>>, productId: String): String {
        // Names are joined with the default comma-and-space separator; an unknown id gives an
        // empty string.
        return outageCustomizationMap[productId]?.joinToString() ?: ""
    }

    fun getOutageInfo(productBase: ProductBase?): OutageInfo {
        var onOutage = false
        var choicesOnOutage: List<String> = emptyList()
        var outageCustomizationMap: HashMap<String, ArrayList<String>> = hashMapOf()

        // Example: with product id "100" and codes ["100", "205"], "100" marks the product
        // directly, then "205" is parsed and checked against its choices and customizations.
        RestaurantRepo.Companion.getRestaurant()?.catalog?.outageProductCodes?.forEach { code ->
            if (productBase?.id == code) {
                onOutage = true
                productBase?.isOnOutage = true
            } else {
                // Codes that are not numeric are reported and skipped
                val longCode = try {
                    code.toLong()
                } catch (ex: NumberFormatException) {
                    McDLog.e("GooglePayErrorHandling", "NumberFormatException", ex)
                    PerfAnalyticsInteractor.getInstance().recordError(ex, null)
                    return@forEach
                }
                // Choice names accumulate across codes, so once any code hits a choice the product
                // stays flagged for the rest of the loop.
                choicesOnOutage = choicesOnOutage + collectChoicesOnOutage(longCode, productBase?.productLookup)
                if (choicesOnOutage.isNotEmpty()) {
                    onOutage = true
                    productBase?.isOnOutage = true
                }
                outageCustomizationMap = collectCustomizationsOnOutage(
                    longCode,
                    productBase?.productLookup,
                    outageCustomizationMap
                )
            }
        }
        return OutageInfo(onOutage, choicesOnOutage, outageCustomizationMap)
    }

    override fun getOutageProductCodes(): HashMap<Long, Boolean> {
        val outageProducts = hashMapOf<Long, Boolean>()
        RestaurantRepo.Companion.getRestaurant()?.catalog?.outageProductCodes?.forEach { code ->
            outageProducts[code.toLong()] = true
        }
        return outageProducts
    }

    companion object {
        private var menuConverter: MenuConverterV2? = null
        @Volatile private var outageManager: OutageManager? = null

        @Synchronized
        fun init(menuConverter: MenuConverterV2): OutageManager {
            // A different converter replaces the instance, but callers still holding the old
            // instance also use the new converter, since the converter is companion state.
            if (outageManager == null || menuConverter != this.menuConverter) {
                outageManager = OutageManager()
                this.menuConverter = menuConverter
            }
            return getInstance()
        }

        fun getInstance(): OutageManager {
            return if (outageManager != null && menuConverter != null) {
                outageManager!!
            } else {
                throw IllegalStateException("OutageManager is not properly initialized!")
            }
        }
    }
}
