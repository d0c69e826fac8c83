/*
 * Declares what an adjustable price supplies: a product, an optional choice group and an optional
 * sort order.
 */
package com.ralnotra.domain.price

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichChoiceGroup

interface AdjustablePrice {
    val product: LightProduct
    val choiceGroup: RichChoiceGroup?
    val sortOrder: Int?
}
