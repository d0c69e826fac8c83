/*
 * Answers each loyalty property by querying DataSourceHelper sources on every read, so nothing is
 * stored here.
 */
package com.ralnotra.domain.helpers

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

class LoyaltyDomainImpl : LoyaltyDomain {
    override val isLoyaltyEnabled: Boolean
        get() = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled
    /**
     * Passes -1 to getInt along with the key.
     */
    override val loyaltyUserPoints: Int
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getInt("loyaltyUserPoints", -1)
    override val isLoyaltyNotOpted: Boolean
        get() =  DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted

}
