/*
 * Builds a BasketViewModel from six dependencies covering the basket, order restaurant data,
 * restaurants, day parts, loyalty and profile. get pulls one value from each provider field and
 * passes all six through newInstance to the constructor, in the order the fields are declared.
 */
package com.ralnotra.orderv2.basket;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.helpers.LoyaltyDomain;
import com.ralnotra.domain.helpers.ProfileDomain;
import com.ralnotra.domain.orders.RestaurantDomain;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  /**
   * Six public provider fields with no initializer: each must be assigned before get, or get
   * throws NullPointerException when it reaches the null one.
   */
  public Provider<BasketDomain> basketDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<RestaurantDomain> restaurantDomainProvider;

  public Provider<DayPartDomain> dayPartDomainProvider;

  public Provider<LoyaltyDomain> loyaltyDomainProvider;

  public Provider<ProfileDomain> profileDomainProvider;

  /**
   * Each call reads every provider again, from basketDomainProvider through profileDomainProvider,
   * so providers that build new objects give each view model its own.
   */
  @Override
  public BasketViewModel get() {
    return newInstance(basketDomainProvider.get(), orderRestaurantRepoProvider.get(), restaurantDomainProvider.get(), dayPartDomainProvider.get(), loyaltyDomainProvider.get(), profileDomainProvider.get());
  }

  /**
   * Static entry that bypasses the providers. The six arguments go to the constructor unchanged
   * and in the same order, so a change to the constructor's parameters must be mirrored here and
   * in get.
   */
  public static BasketViewModel newInstance(BasketDomain basketDomain,
      OrderRestaurantRepo orderRestaurantRepo, RestaurantDomain restaurantDomain,
      DayPartDomain dayPartDomain, LoyaltyDomain loyaltyDomain, ProfileDomain profileDomain) {
    return new BasketViewModel(basketDomain, orderRestaurantRepo, restaurantDomain, dayPartDomain, loyaltyDomain, profileDomain);
  }
}
