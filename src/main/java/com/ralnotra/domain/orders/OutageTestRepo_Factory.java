/*
 * Supplies OutageTestRepo objects under Dagger's Factory contract. get() reads
 * orderRestaurantRepoProvider, which must already be set, and passes its value through newInstance
 * to the constructor, returning a new object on each call.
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
public final class OutageTestRepo_Factory implements Factory<OutageTestRepo> {
  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public static OutageTestRepo newInstance(OrderRestaurantRepo orderRestaurantRepo) {
    return new OutageTestRepo(orderRestaurantRepo);
  }

  @Override
  public OutageTestRepo get() {
    return newInstance(orderRestaurantRepoProvider.get());
  }
}
