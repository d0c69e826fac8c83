/*
 * Gives Dagger an OrderDomain by calling DomainModule.INSTANCE.provideOrderDomain() on every
 * get(), and the factory keeps no state of its own.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.OrderDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideOrderDomainFactory implements Factory<OrderDomain> {
  @Override
  public OrderDomain get() {
    return provideOrderDomain();
  }

  public static OrderDomain provideOrderDomain() {
    // The not-null check turns a null module result into a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOrderDomain());
  }

  /**
   * One shared factory instance is enough because the class has no fields.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideOrderDomainFactory INSTANCE = new DomainModule_ProvideOrderDomainFactory();
  }
}
