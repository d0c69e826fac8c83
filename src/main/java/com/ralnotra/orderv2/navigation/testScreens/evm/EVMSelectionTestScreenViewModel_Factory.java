/*
 * Builds EVMSelectionTestScreenViewModel for Dagger. get pulls a ChannelMenuDomain, an
 * OrderRestaurantRepo, a LocaleDomain and a Context from the four providers. It hands them to
 * newInstance, which passes them to the constructor in that same order.
 */
package com.ralnotra.orderv2.navigation.testScreens.evm;

import android.content.Context;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.helpers.LocaleDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EVMSelectionTestScreenViewModel_Factory implements Factory<EVMSelectionTestScreenViewModel> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<LocaleDomain> localeDomainProvider;

  public Provider<Context> contextProvider;

  @Override
  public EVMSelectionTestScreenViewModel get() {
    // Every get queries each provider again. Whether the returned objects are shared or new is
    // therefore decided by what backs the providers, not by this factory.
    return newInstance(channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), localeDomainProvider.get(), contextProvider.get());
  }

  public static EVMSelectionTestScreenViewModel newInstance(ChannelMenuDomain channelMenuDomain,
      OrderRestaurantRepo orderRestaurantRepo, LocaleDomain localeDomain, Context context) {
    // The argument order must match the constructor's parameter order. Swapping two arguments of
    // different types stops compilation.
    return new EVMSelectionTestScreenViewModel(channelMenuDomain, orderRestaurantRepo, localeDomain, context);
  }
}
