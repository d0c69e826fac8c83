/*
 * Builds OrderDetailsReceiptViewModel instances for Dagger: get() takes whatever the basket, order
 * flow and restaurant repo providers return and passes the values to newInstance, which calls the
 * view model constructor. newInstance can also be called directly, for example with test doubles,
 * with no providers involved.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.viewmodel;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.flows.OrderFlowDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsReceiptViewModel_Factory implements Factory<OrderDetailsReceiptViewModel> {
  public Provider<BasketDomain> basketDomainProvider;

  public Provider<OrderFlowDomain> orderFlowDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  @Override
  public OrderDetailsReceiptViewModel get() {
    // Each call builds a new view model, and the arguments go in the constructor's order: basket,
    // order flow, restaurant repo.
    return newInstance(basketDomainProvider.get(), orderFlowDomainProvider.get(), orderRestaurantRepoProvider.get());
  }

  public static OrderDetailsReceiptViewModel newInstance(BasketDomain basketDomain,
      OrderFlowDomain orderFlowDomain, OrderRestaurantRepo orderRestaurantRepo) {
    return new OrderDetailsReceiptViewModel(basketDomain, orderFlowDomain, orderRestaurantRepo);
  }
}
