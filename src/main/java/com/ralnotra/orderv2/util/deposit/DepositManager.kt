/*
 * Deposit questions about a product page's data: its name-and-price label, whether it is active,
 * and whether it is shown.
 */
package com.ralnotra.orderv2.util.deposit

import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade

interface DepositManager {
    /**
     * Empty when the product has no deposit.
     */
    fun getDepositNameAndPrice(product: PDPDataFacade?): String
    /**
     * Suspends, so it has to be called from a coroutine.
     */
    suspend fun isActive(product: PDPDataFacade?): Boolean
    fun shouldDisplayDeposit(product: PDPDataFacade?): Boolean
}
