package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import kotlinx.parcelize.Parcelize

/**
 * Transformed model of a product option (a size or the meal). Prices are in cents.
 */
@Parcelize
data class ProductOption(
    var id: String,
    var name: String,
    var shortName: String,
    var longName: String,
    var size: String,
    var preSelect: Boolean,
    var price: Double,
    var minEnergy: Double,
    var maxEnergy: Double,
    var isForScaling: Boolean = false,
    var isOnOutage: Boolean = false,
    var conditionMenuModifications: List<ConditionMenuModification>? = null
) : Parcelable
