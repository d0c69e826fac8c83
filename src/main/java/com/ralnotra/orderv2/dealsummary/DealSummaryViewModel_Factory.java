/*
 * Builds a DealSummaryViewModel with new on every get(), using the BasketDomain read from
 * basketDomainProvider at that call. Callers that already hold a BasketDomain can use
 * newInstance() directly. basketDomainProvider must be assigned before get() is called.
 */
package com.ralnotra.orderv2.dealsummary;

import com.ralnotra.domain.basket.BasketDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DealSummaryViewModel_Factory implements Factory<DealSummaryViewModel> {
  public Provider<BasketDomain> basketDomainProvider;

  @Override
  public DealSummaryViewModel get() {
    return newInstance(basketDomainProvider.get());
  }

  public static DealSummaryViewModel newInstance(BasketDomain basketDomain) {
    return new DealSummaryViewModel(basketDomain);
  }
}
