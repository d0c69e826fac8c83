/*
 * Builds a BagFeeYesNoViewModel from a FeeDomain, a FeeRepo, a ChannelMenuDomain and an
 * OrderFlowDomain. get takes one value from each provider field and hands them through newInstance
 * to the constructor.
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
public final class BagFeeYesNoViewModel_Factory implements Factory<BagFeeYesNoViewModel> {
  /**
   * All four public provider fields start null and must be assigned before get; a missing one
   * makes get throw NullPointerException.
   */
  public Provider<FeeDomain> feeDomainProvider;

  public Provider<FeeRepo> feeRepoProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderFlowDomain> orderFlowDomainProvider;

  /**
   * Providers are read in field order on every call, so each call yields a new view model.
   */
  @Override
  public BagFeeYesNoViewModel get() {
    return newInstance(feeDomainProvider.get(), feeRepoProvider.get(), channelMenuDomainProvider.get(), orderFlowDomainProvider.get());
  }

  /**
   * FeeDomain comes before FeeRepo here, the reverse of BagFeeQuantityViewModel_Factory, so calls
   * must follow this method's own order.
   */
  public static BagFeeYesNoViewModel newInstance(FeeDomain feeDomain, FeeRepo feeRepo,
      ChannelMenuDomain channelMenuDomain, OrderFlowDomain orderFlowDomain) {
    return new BagFeeYesNoViewModel(feeDomain, feeRepo, channelMenuDomain, orderFlowDomain);
  }
}
