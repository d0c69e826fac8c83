/*
 * Builds PointOfDeliveryViewModel instances for Dagger. get() takes one value from each of the
 * four provider fields and hands them to newInstance, which calls the constructor with the
 * arguments in the same order.
 */
package com.ralnotra.orderv2.pointOfDeliverySelection;

import com.ralnotra.domain.FeeDomain;
import com.ralnotra.domain.fee.FeeRepo;
import com.ralnotra.domain.flows.OrderFlowDomain;
import com.ralnotra.domain.orders.PODSelectionDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointOfDeliveryViewModel_Factory implements Factory<PointOfDeliveryViewModel> {
  public Provider<OrderFlowDomain> orderFlowDomainProvider;

  public Provider<PODSelectionDomain> podSelectionDomainProvider;

  public Provider<FeeRepo> feeRepoProvider;

  public Provider<FeeDomain> feeDomainProvider;

  @Override
  public PointOfDeliveryViewModel get() {
    // Every provider field must be assigned before this runs. Each call builds a new view model,
    // while each provider decides whether its dependency is new or shared.
    return newInstance(orderFlowDomainProvider.get(), podSelectionDomainProvider.get(), feeRepoProvider.get(), feeDomainProvider.get());
  }

  public static PointOfDeliveryViewModel newInstance(OrderFlowDomain orderFlowDomain,
      PODSelectionDomain podSelectionDomain, FeeRepo feeRepo, FeeDomain feeDomain) {
    return new PointOfDeliveryViewModel(orderFlowDomain, podSelectionDomain, feeRepo, feeDomain);
  }
}
