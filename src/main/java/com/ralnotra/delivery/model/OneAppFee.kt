package com.ralnotra.delivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One fee of a delivery estimate.
 */
@Parcelize
class OneAppFee(
    var code: Int = 0,
    var title: String? = null,
    var value: Double = 0.0,
    var plu: Int = 0,
    var quantity: Int = 0,
    var threshold: Double = 0.0
) : Parcelable
