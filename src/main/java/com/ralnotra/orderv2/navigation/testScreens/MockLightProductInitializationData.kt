/*
 * Builds one LightProduct per constant when the enum is initialized, with quantity 1 and no price
 * or energy, and lists the restaurants whose menu holds it.
 */
package com.ralnotra.orderv2.navigation.testScreens

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductType
import com.ralnotra.multiplatform.models.RichLocalization

/**
 * Products the test screens add or open, with the restaurants whose menu holds them.
 */
enum class MockLightProductInitializationData(
    id: Long,
    name: String,
    type: LightProductType,
    val restaurantIDs: List<Long>,
) {
    MEAL(7780L, "Test meal", LightProductType.MEAL, listOf(57L)),
    ITEM(8939L, "Test item", LightProductType.ITEM, listOf(57L));

    /**
     * The name fills the first and third RichLocalization arguments, and the rest are empty.
     */
    val lightProduct: LightProduct = LightProduct(
        id = id,
        localization = RichLocalization(name, "", name, "", ""),
        type = type,
        price = null,
        minEnergy = null,
        maxEnergy = null,
    ).apply { setQuantity(1) }

    /**
     * Here name is the enum constant's own name, because the constructor's name is not a property,
     * so MEAL gives "MEAL (7780)".
     */
    override fun toString(): String = "$name (${lightProduct.id})"
}
