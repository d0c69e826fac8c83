/*
 * Builds a TestAddtoBasketViewModel from five dependencies: a BasketDomain, a ChannelMenuDomain,
 * an OrderRestaurantRepo, a RestaurantDomain and an Android Context. get pulls one value from each
 * provider field and passes all five through newInstance to the constructor in declaration order.
 */
package com.ralnotra.orderv2.basket;

import android.content.Context;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.RestaurantDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAddtoBasketViewModel_Factory implements Factory<TestAddtoBasketViewModel> {
  /**
   * All five public provider fields, contextProvider included, must be assigned before get runs; a
   * null one makes get throw NullPointerException.
   */
  public Provider<BasketDomain> basketDomainProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<RestaurantDomain> restaurantDomainProvider;

  public Provider<Context> contextProvider;

  /**
   * Each call queries every provider again in field order, ending with contextProvider, so each
   * call constructs a fresh view model around whatever Context that provider returns.
   */
  @Override
  public TestAddtoBasketViewModel get() {
    return newInstance(basketDomainProvider.get(), channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), restaurantDomainProvider.get(), contextProvider.get());
  }

  /**
   * Static route that skips the providers; the argument order must stay identical to the
   * constructor's, and the Context is passed straight through.
   */
  public static TestAddtoBasketViewModel newInstance(BasketDomain basketDomain,
      ChannelMenuDomain channelMenuDomain, OrderRestaurantRepo orderRestaurantRepo,
      RestaurantDomain restaurantDomain, Context context) {
    return new TestAddtoBasketViewModel(basketDomain, channelMenuDomain, orderRestaurantRepo, restaurantDomain, context);
  }
}
