/*
 * Builds CheckInDemoViewModel for Dagger. get asks domainProvider for an OrderFlowDomain on every
 * call and passes it to newInstance. newInstance calls the constructor, so every get returns a new
 * view model.
 */
package com.ralnotra.orderv2.navigation.testScreens.checkin;

import com.ralnotra.domain.flows.OrderFlowDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInDemoViewModel_Factory implements Factory<CheckInDemoViewModel> {
  public Provider<OrderFlowDomain> domainProvider;

  @Override
  public CheckInDemoViewModel get() {
    return newInstance(domainProvider.get());
  }

  public static CheckInDemoViewModel newInstance(OrderFlowDomain domain) {
    return new CheckInDemoViewModel(domain);
  }
}
