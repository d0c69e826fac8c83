package com.ralnotra.domain.fee

import com.ralnotra.multiplatform.models.RichFee

/**
 * The fees of a restaurant's menu for a channel.
 */
interface FeeRepo {
    fun getBagFee(restaurantId: Long, channel: String): RichFee?
}
