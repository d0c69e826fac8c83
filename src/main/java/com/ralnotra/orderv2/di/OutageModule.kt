/*
 * Binds outage lookups in the app-wide graph: OutageDomain is built over an OutageManagerRepo, and
 * that interface is supplied by an OutageTestRepo wrapping the singleton OrderRestaurantRepo. Both
 * providers are unscoped, so each OutageDomain injection also builds a new repo.
 */
package com.ralnotra.orderv2.di

import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.domain.orders.OutageDomainImpl
import com.ralnotra.domain.orders.OutageManagerRepo
import com.ralnotra.domain.orders.OutageTestRepo
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object OutageModule {
    @Provides
    fun provideOutageDomain(outageRepo: OutageManagerRepo): OutageDomain {
        return OutageDomainImpl(outageRepo)
    }

    @Provides
    fun provideOutageManagerRepo(orderRestaurantRepo: OrderRestaurantRepo): OutageManagerRepo {
        return OutageTestRepo(orderRestaurantRepo)
    }
}
