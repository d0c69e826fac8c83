package com.ralnotra.domain.orders

/**
 * The product codes that have an outage at the selected restaurant (true: out of stock).
 */
interface OutageManagerRepo {
    fun getOutageProductCodes(): HashMap<Long, Boolean>
}
