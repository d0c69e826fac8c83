/*
 * Supplies RecentOrdersDomainImpl objects under Dagger's Factory contract. get() reads the orders
 * manager, channel menu, cart item and restaurant repo providers in constructor order and hands
 * the values to newInstance, which calls the constructor. newInstance also accepts the four
 * dependencies directly.
 */
package com.ralnotra.domain.orders;

import com.ralnotra.androidsdk.order_2_0.OrdersManager;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RecentOrdersDomainImpl_Factory implements Factory<RecentOrdersDomainImpl> {
  /**
   * The four provider fields are not set in this class, so all of them must be assigned before
   * get(), or a NullPointerException follows.
   */
  public Provider<OrdersManager> ordersManagerProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<CartItemDomain> cartItemDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public static RecentOrdersDomainImpl newInstance(OrdersManager ordersManager,
      ChannelMenuDomain channelMenuDomain, CartItemDomain cartItemDomain,
      OrderRestaurantRepo orderRestaurantRepo) {
    return new RecentOrdersDomainImpl(ordersManager, channelMenuDomain, cartItemDomain, orderRestaurantRepo);
  }

  @Override
  public RecentOrdersDomainImpl get() {
    return newInstance(ordersManagerProvider.get(), channelMenuDomainProvider.get(), cartItemDomainProvider.get(), orderRestaurantRepoProvider.get());
  }
}
