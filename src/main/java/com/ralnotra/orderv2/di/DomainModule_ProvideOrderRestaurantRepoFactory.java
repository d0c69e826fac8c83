/*
 * Produces the OrderRestaurantRepo, the type that several other factories here take as input. It
 * fetches a RestaurantManagerDomain from its Provider and hands it to
 * DomainModule.INSTANCE.provideOrderRestaurantRepo.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.utils.OrderRestaurantRepo;
import com.ralnotra.utils.RestaurantManagerDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideOrderRestaurantRepoFactory implements Factory<OrderRestaurantRepo> {
  /**
   * Must be set before get(). Each get() calls this provider once, so whether the manager is
   * shared depends on how that Provider behaves.
   */
  public Provider<RestaurantManagerDomain> restaurantManagerDomainProvider;

  @Override
  public OrderRestaurantRepo get() {
    return provideOrderRestaurantRepo(restaurantManagerDomainProvider.get());
  }

  public static OrderRestaurantRepo provideOrderRestaurantRepo(
      RestaurantManagerDomain restaurantManagerDomain) {
    // A null repo from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOrderRestaurantRepo(restaurantManagerDomain));
  }
}
