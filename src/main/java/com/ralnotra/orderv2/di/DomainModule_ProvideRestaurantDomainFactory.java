/*
 * Supplies RestaurantDomain by delegating to DomainModule.INSTANCE.provideRestaurantDomain() on
 * every get(). There are no inputs, and nothing is stored between calls.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.RestaurantDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideRestaurantDomainFactory implements Factory<RestaurantDomain> {
  @Override
  public RestaurantDomain get() {
    return provideRestaurantDomain();
  }

  public static RestaurantDomain provideRestaurantDomain() {
    // The not-null check makes a null module result fail at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRestaurantDomain());
  }

  /**
   * Lazily created shared instance, which works because the factory is stateless.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideRestaurantDomainFactory INSTANCE = new DomainModule_ProvideRestaurantDomainFactory();
  }
}
