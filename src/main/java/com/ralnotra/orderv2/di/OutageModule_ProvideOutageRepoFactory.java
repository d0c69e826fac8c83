/*
 * Creates an OutageManagerRepo from an OrderRestaurantRepo using OutageModule's INSTANCE rather
 * than DomainModule. get() fetches the repo, and the static method makes the call.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.OutageManagerRepo;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OutageModule_ProvideOutageRepoFactory implements Factory<OutageManagerRepo> {
  /**
   * Assigned before the first get(), because its value is read afresh on each call.
   */
  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  @Override
  public OutageManagerRepo get() {
    return provideOutageRepo(orderRestaurantRepoProvider.get());
  }

  public static OutageManagerRepo provideOutageRepo(
      OrderRestaurantRepo orderRestaurantRepo) {
    // A null repo from OutageModule raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OutageModule.INSTANCE.provideOutageManagerRepo(orderRestaurantRepo));
  }
}
