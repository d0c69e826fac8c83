package com.ralnotra.offer.util

import com.ralnotra.offer.model.McdDealStackItem

/**
 * Receives the taps on the items of the deal stack list.
 */
interface DealStackEventHandler {
    fun onClick(item: McdDealStackItem)

    fun onRemoveClick(item: McdDealStackItem)

    fun onEligibleItemClick(item: McdDealStackItem)
}
