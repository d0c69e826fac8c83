/*
 * Supplies PointModuleFragment's orderRestaurantRepo field through the MembersInjector interface.
 * A repository is taken from the Provider on each injectMembers call and written straight into the
 * field by the static helper.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.utils.OrderRestaurantRepo
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata
import javax.inject.Provider

@QualifierMetadata
@DaggerGenerated
class PointModuleFragment_MembersInjector(
    private val mOrderRestaurantRepoProvider: Provider<OrderRestaurantRepo>
) : MembersInjector<PointModuleFragment> {

    /**
     * Calls get on the provider once per injected instance; whether that returns a shared or new
     * repository depends on how the provider is bound.
     */
    override fun injectMembers(instance: PointModuleFragment) {
        injectMOrderRestaurantRepo(instance, mOrderRestaurantRepoProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(mOrderRestaurantRepoProvider: Provider<OrderRestaurantRepo>): MembersInjector<PointModuleFragment> {
            // Wraps the provider without calling it; no repository is obtained until injectMembers
            // runs.
            return PointModuleFragment_MembersInjector(mOrderRestaurantRepoProvider)
        }

        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.orderRestaurantRepo")
        fun injectMOrderRestaurantRepo(instance: PointModuleFragment, mOrderRestaurantRepo: OrderRestaurantRepo) {
            // Overwrites any value the fragment already holds in the field.
            instance.orderRestaurantRepo = mOrderRestaurantRepo
        }
    }
}
