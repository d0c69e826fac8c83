/*
 * Builds a BagFeeQuantityViewModel from four dependencies: a FeeRepo, a FeeDomain, a
 * ChannelMenuDomain and an OrderFlowDomain. get pulls one value from each provider field and
 * forwards them through newInstance to the constructor, in that order.
 */
package com.ralnotra.orderv2.bagFee;

import com.ralnotra.domain.FeeDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.fee.FeeRepo;
import com.ralnotra.domain.flows.OrderFlowDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BagFeeQuantityViewModel_Factory implements Factory<BagFeeQuantityViewModel> {
  /**
   * None of the four public provider fields is set in this class; each must be assigned before get
   * is called, or get throws NullPointerException at the first null one.
   */
  public Provider<FeeRepo> feeRepoProvider;

  public Provider<FeeDomain> feeDomainProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderFlowDomain> orderFlowDomainProvider;

  /**
   * Each call queries all four providers again, in field order, so repeated calls give separate
   * view models.
   */
  @Override
  public BagFeeQuantityViewModel get() {
    return newInstance(feeRepoProvider.get(), feeDomainProvider.get(), channelMenuDomainProvider.get(), orderFlowDomainProvider.get());
  }

  public static BagFeeQuantityViewModel newInstance(FeeRepo feeRepo, FeeDomain feeDomain,
      ChannelMenuDomain channelMenuDomain, OrderFlowDomain orderFlowDomain) {
    return new BagFeeQuantityViewModel(feeRepo, feeDomain, channelMenuDomain, orderFlowDomain);
  }
}
