/*
 * Creates a PODSelectionDomain from an OrderRestaurantRepo. get() draws the repo from its
 * Provider, and the static method passes it to DomainModule.INSTANCE.providePODSelectionDomain.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.PODSelectionDomain;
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
public final class DomainModule_ProvidePodSelectionDomainFactory implements Factory<PODSelectionDomain> {
  /**
   * Assigned from outside before use, because get() dereferences it without a check.
   */
  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  @Override
  public PODSelectionDomain get() {
    return providePodSelectionDomain(orderRestaurantRepoProvider.get());
  }

  public static PODSelectionDomain providePodSelectionDomain(
      OrderRestaurantRepo orderRestaurantRepo) {
    // A null module result is turned into a NullPointerException here rather than injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePODSelectionDomain(orderRestaurantRepo));
  }
}
