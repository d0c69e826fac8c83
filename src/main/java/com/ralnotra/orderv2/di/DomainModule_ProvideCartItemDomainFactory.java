/*
 * Supplies CartItemDomain from DomainModule.INSTANCE without any inputs.
 * Preconditions.checkNotNullFromProvides turns a null return into an exception.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.CartItemDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideCartItemDomainFactory implements Factory<CartItemDomain> {
  @Override
  public CartItemDomain get() {
    return newInstance();
  }

  public static CartItemDomain newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCartItemDomain());
  }

  /**
   * One shared instance is enough because the factory has no fields. It is created the first time
   * InstanceHolder is accessed.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideCartItemDomainFactory INSTANCE = new DomainModule_ProvideCartItemDomainFactory();
  }
}
