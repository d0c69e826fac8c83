/*
 * Provides the RestaurantManagerDomain, the input from which the OrderRestaurantRepo factory
 * builds its repo. It does so by calling DomainModule.INSTANCE.provideRestaurantManagerDomain()
 * with no arguments.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.utils.RestaurantManagerDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideRestaurantManagerDomainFactory implements Factory<RestaurantManagerDomain> {
  @Override
  public RestaurantManagerDomain get() {
    return provideRestaurantManagerDomain();
  }

  public static RestaurantManagerDomain provideRestaurantManagerDomain() {
    // A null return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRestaurantManagerDomain());
  }

  /**
   * Holds the one factory instance, which is created on first access to this nested class.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideRestaurantManagerDomainFactory INSTANCE = new DomainModule_ProvideRestaurantManagerDomainFactory();
  }
}
