/*
 * Assembles a RecentOrdersDomain from four dependencies: orders manager, channel menu, cart items
 * and restaurant repo. On every get(), each is fetched fresh from its Provider and passed, in that
 * order, to DomainModule.INSTANCE.provideRecentOrdersDomain.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.androidsdk.order_2_0.OrdersManager;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.CartItemDomain;
import com.ralnotra.domain.orders.RecentOrdersDomain;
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
public final class DomainModule_ProvideRecentOrdersDomainFactory implements Factory<RecentOrdersDomain> {
  /**
   * All four Provider fields must be assigned before get(); if any one is left null, get() throws
   * before the module is reached.
   */
  public Provider<OrdersManager> ordersManagerProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<CartItemDomain> cartItemDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  @Override
  public RecentOrdersDomain get() {
    // Arguments are evaluated left to right, so the providers are asked in the same order as the
    // fields are declared.
    return provideRecentOrdersDomain(ordersManagerProvider.get(), channelMenuDomainProvider.get(), cartItemDomainProvider.get(), orderRestaurantRepoProvider.get());
  }

  public static RecentOrdersDomain provideRecentOrdersDomain(OrdersManager ordersManager,
      ChannelMenuDomain channelMenuDomain, CartItemDomain cartItemDomain,
      OrderRestaurantRepo orderRestaurantRepo) {
    // The returned domain is checked for null before it is handed out.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRecentOrdersDomain(ordersManager, channelMenuDomain, cartItemDomain, orderRestaurantRepo));
  }
}
