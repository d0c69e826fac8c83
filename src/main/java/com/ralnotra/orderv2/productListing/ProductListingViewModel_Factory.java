/*
 * Builds ProductListingViewModel instances for Dagger. get() takes one value from each of the five
 * provider fields, including the ProductListingComparator, and passes them to newInstance, which
 * hands them to the constructor in the same order.
 */
package com.ralnotra.orderv2.productListing;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.OutageDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListingViewModel_Factory implements Factory<ProductListingViewModel> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OutageDomain> outageDomainProvider;

  public Provider<ProductListingComparator> comparatorProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<BasketDomain> basketDomainProvider;

  @Override
  public ProductListingViewModel get() {
    // All five provider fields must be set before get() runs. A new view model is created on each
    // call, and whether its dependencies are shared depends on each provider.
    return newInstance(channelMenuDomainProvider.get(), outageDomainProvider.get(), comparatorProvider.get(), orderRestaurantRepoProvider.get(), basketDomainProvider.get());
  }

  public static ProductListingViewModel newInstance(ChannelMenuDomain channelMenuDomain,
      OutageDomain outageDomain, ProductListingComparator comparator,
      OrderRestaurantRepo orderRestaurantRepo, BasketDomain basketDomain) {
    return new ProductListingViewModel(channelMenuDomain, outageDomain, comparator, orderRestaurantRepo, basketDomain);
  }
}
