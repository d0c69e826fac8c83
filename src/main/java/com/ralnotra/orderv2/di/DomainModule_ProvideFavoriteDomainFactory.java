/*
 * Builds a FavoriteDomain from a ChannelMenuDomain and an OrderRestaurantRepo. On each get(), both
 * are read from their providers, in that order, and handed to
 * DomainModule.INSTANCE.provideFavoriteDomain(). A null return raises an exception.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.FavoriteDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideFavoriteDomainFactory implements Factory<FavoriteDomain> {
  /**
   * Both providers must be assigned before get() is called. An exception thrown by
   * channelMenuDomainProvider stops the restaurant repo from being requested.
   */
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  @Override
  public FavoriteDomain get() {
    return newInstance(channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get());
  }

  /**
   * Takes the two dependencies directly, for callers that already have them and so skip the
   * provider fields.
   */
  public static FavoriteDomain newInstance(ChannelMenuDomain channelMenuDomain,
      OrderRestaurantRepo orderRestaurantRepo) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFavoriteDomain(channelMenuDomain, orderRestaurantRepo));
  }
}
