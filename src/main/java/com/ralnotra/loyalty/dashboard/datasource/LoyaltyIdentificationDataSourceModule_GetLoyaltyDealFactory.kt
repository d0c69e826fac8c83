/*
 * Supplies a LoyaltyDeal by asking the module again on every get call, with no caching in this
 * factory.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class LoyaltyIdentificationDataSourceModule_GetLoyaltyDealFactory(@JvmField var module: LoyaltyIdentificationDataSourceModule) : Factory<LoyaltyDeal> {
    override fun get(): LoyaltyDeal = getLoyaltyDeal(module)

    companion object {

        // Callable without a factory instance. The module's result passes through a not-null
        // check, so a null from the module raises an error instead of being returned.
        @JvmStatic
        fun getLoyaltyDeal(module: LoyaltyIdentificationDataSourceModule): LoyaltyDeal = Preconditions.checkNotNullFromProvides<LoyaltyDeal>(module.getLoyaltyDeal())

    }
}
