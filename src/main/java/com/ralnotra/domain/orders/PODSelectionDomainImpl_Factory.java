/*
 * Supplies PODSelectionDomainImpl objects under Dagger's Factory contract. get() reads
 * orderRestaurantRepoProvider, which must be assigned beforehand, and passes its value through
 * newInstance to the constructor, so every call yields a new object.
 */
package com.ralnotra.domain.orders;

import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PODSelectionDomainImpl_Factory implements Factory<PODSelectionDomainImpl> {
  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public static PODSelectionDomainImpl newInstance(OrderRestaurantRepo orderRestaurantRepo) {
    return new PODSelectionDomainImpl(orderRestaurantRepo);
  }

  @Override
  public PODSelectionDomainImpl get() {
    return newInstance(orderRestaurantRepoProvider.get());
  }
}
