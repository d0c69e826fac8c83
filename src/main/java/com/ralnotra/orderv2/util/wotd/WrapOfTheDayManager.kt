/*
 * Declares how to get a product's wrap-of-the-day replacement option and check whether that offer
 * is active.
 */
package com.ralnotra.orderv2.util.wotd

import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.util.model.ReplacementItemOption

interface WrapOfTheDayManager {
    fun getReplacementItemOption(product: PDPDataFacade?): ReplacementItemOption?
    suspend fun isActive(product: PDPDataFacade?): Boolean
}
