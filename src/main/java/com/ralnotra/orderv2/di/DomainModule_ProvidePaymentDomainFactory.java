/*
 * Supplies PaymentDomain to Dagger by delegating each get() to
 * DomainModule.INSTANCE.providePaymentDomain(), with no inputs and no caching.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.payments.PaymentDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvidePaymentDomainFactory implements Factory<PaymentDomain> {
  @Override
  public PaymentDomain get() {
    return providePaymentDomain();
  }

  public static PaymentDomain providePaymentDomain() {
    // checkNotNullFromProvides guards the result, so a null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePaymentDomain());
  }

  /**
   * One lazily initialised instance serves all callers, since nothing in the factory varies.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvidePaymentDomainFactory INSTANCE = new DomainModule_ProvidePaymentDomainFactory();
  }
}
