/*
 * Adds LightProduct helpers: isMeal compares the product type with MEAL, and
 * getMaxQuantityOnBasket reads the basket limit from app configuration.
 */
package com.ralnotra.domain.extensions

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductType

fun LightProduct.isMeal() = this.type == LightProductType.MEAL

/**
 * The limit comes from a shared configuration key rather than from the receiver, so every product
 * gets the same value.
 */
fun LightProduct.getMaxQuantityOnBasket() =
    AppConfigurationManager.getInstance().getIntForKey("appParams.maxQttyOnBasket")

fun LightProduct.getProductName(): String {
    return ""
}

fun LightProduct.getProductNameWithPrice(isAppendPrice: Boolean, isFromFavoriteRecent: Boolean): String {
    return ""
}

fun LightProduct.isAvailableForOrder(): Boolean {
    return true
}

fun LightProduct.isVisibleInMenu(): Boolean  {
    return true
}

fun LightProduct.isPromoted(): Boolean  {
    return false
}

fun LightProduct.isCustomized(): Boolean  {
    return false
}
