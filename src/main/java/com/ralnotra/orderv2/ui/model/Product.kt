package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import kotlinx.parcelize.Parcelize

/**
 * Transformed model of a menu product.
 */
@Parcelize
data class Product(
    override var id: String?,
    var categoryId: String,
    override var name: String,
    var image: String?,
    var type: ProductTypeEnum?,
    var options: ArrayList<ProductOption>,
    override var productLookup: ProductLookup?,
    override var isOnOutage: Boolean = false,
    var quantity: Int = 1,
    var isWrapOfTheDay: Boolean = false,
    var conditionMenuModifications: List<ConditionMenuModification>? = null
) : ProductBase(), Parcelable
