package com.ralnotra.offer.util

import android.content.Context
import com.ralnotra.offer.R
import com.ralnotra.offer.model.McdDealStack

/**
 * Texts of the deal stack shown with the code.
 */
object DealStackUtil {

    /** The heading over the stack's items: what it holds (deals, rewards or both) and how many. */
    @JvmStatic
    fun getHeaderText(dealStack: McdDealStack, context: Context): String {
        val count = dealStack.dealStackItems?.size ?: 0
        val resId = when (dealStack.dealStackContentType) {
            DealStackContentType.REWARDS -> R.string.deal_stack_header_rewards
            DealStackContentType.BOTH -> R.string.deal_stack_header_both
            else -> R.string.deal_stack_header_deals
        }
        return context.getString(resId, count)
    }
}
