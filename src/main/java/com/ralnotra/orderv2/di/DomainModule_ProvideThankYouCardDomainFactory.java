/*
 * Hands Dagger a ThankYouCardDomain made by DomainModule.INSTANCE.provideThankYouCardDomain().
 * get() forwards to the static method, and no instance is cached, so repeat calls reach the module
 * again.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.ThankYouCardDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideThankYouCardDomainFactory implements Factory<ThankYouCardDomain> {
  @Override
  public ThankYouCardDomain get() {
    return provideThankYouCardDomain();
  }

  public static ThankYouCardDomain provideThankYouCardDomain() {
    // Null is never returned; the check throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideThankYouCardDomain());
  }

  /**
   * Single shared factory, since it carries no state.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideThankYouCardDomainFactory INSTANCE = new DomainModule_ProvideThankYouCardDomainFactory();
  }
}
