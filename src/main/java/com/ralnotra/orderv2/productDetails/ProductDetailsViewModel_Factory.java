/*
 * Builds ProductDetailsViewModel instances for Dagger. get() takes one value from each of the four
 * provider fields (channel menu, restaurant repo, basket, customization) and passes them to
 * newInstance, which calls the constructor in that same order.
 */
package com.ralnotra.orderv2.productDetails;

import com.ralnotra.domain.CustomizationDomain;
import com.ralnotra.domain.basket.BasketDomain;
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
public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<BasketDomain> basketDomainProvider;

  public Provider<CustomizationDomain> customizationDomainProvider;

  @Override
  public ProductDetailsViewModel get() {
    // Every provider field must be assigned before get() is called. Each call returns a new view
    // model, while each provider decides whether its dependency is new or shared.
    return newInstance(channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), basketDomainProvider.get(), customizationDomainProvider.get());
  }

  public static ProductDetailsViewModel newInstance(ChannelMenuDomain channelMenuDomain,
      OrderRestaurantRepo orderRestaurantRepo, BasketDomain basketDomain,
      CustomizationDomain customizationDomain) {
    return new ProductDetailsViewModel(channelMenuDomain, orderRestaurantRepo, basketDomain, customizationDomain);
  }
}
