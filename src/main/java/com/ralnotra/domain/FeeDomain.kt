/*
 * Contract for computing a bag fee's amount and its display mode.
 */
package com.ralnotra.domain

import com.ralnotra.multiplatform.models.RichFee

interface FeeDomain {
    fun getAmount(bagFee: RichFee): Long
    fun getConfiguration(bagFee: RichFee): BagFeeConfiguration
}
