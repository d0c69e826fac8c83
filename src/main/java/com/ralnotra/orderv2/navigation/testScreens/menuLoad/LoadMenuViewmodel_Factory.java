/*
 * Builds LoadMenuViewmodel instances for Dagger: get() takes whatever each of the three providers
 * returns and passes the values to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with ready arguments, with no providers involved.
 */
package com.ralnotra.orderv2.navigation.testScreens.menuLoad;

import android.content.Context;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadMenuViewmodel_Factory implements Factory<LoadMenuViewmodel> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<Context> contextProvider;

  @Override
  public LoadMenuViewmodel get() {
    // Each call builds a new view model, and the arguments go in the constructor's order: channel
    // menu domain, restaurant repo, context.
    return newInstance(channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), contextProvider.get());
  }

  public static LoadMenuViewmodel newInstance(ChannelMenuDomain channelMenuDomain,
      OrderRestaurantRepo orderRestaurantRepo, Context context) {
    return new LoadMenuViewmodel(channelMenuDomain, orderRestaurantRepo, context);
  }
}
