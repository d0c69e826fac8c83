/*
 * Builds a BagBarViewModel by taking one BasketDomain and one OrderFlowDomain from its two
 * providers on each get call and passing them to the constructor in that order.
 */
package com.ralnotra.orderv2.bagBar;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.flows.OrderFlowDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BagBarViewModel_Factory implements Factory<BagBarViewModel> {
  /**
   * Neither provider field has an initializer, so both must be assigned before get runs; if either
   * is null, get throws NullPointerException.
   */
  public Provider<BasketDomain> basketDomainProvider;

  public Provider<OrderFlowDomain> orderFlowDomainProvider;

  @Override
  public BagBarViewModel get() {
    return newInstance(basketDomainProvider.get(), orderFlowDomainProvider.get());
  }

  /**
   * Static route that skips the providers, for callers that already hold both dependencies.
   */
  public static BagBarViewModel newInstance(BasketDomain basketDomain,
      OrderFlowDomain orderFlowDomain) {
    return new BagBarViewModel(basketDomain, orderFlowDomain);
  }
}
