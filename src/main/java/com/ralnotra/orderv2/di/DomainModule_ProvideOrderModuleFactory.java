/*
 * Provides OrdersManager to Dagger through DomainModule.INSTANCE.provideOrdersManager(). get() and
 * the static method share that single path and take no dependencies.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.androidsdk.order_2_0.OrdersManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideOrderModuleFactory implements Factory<OrdersManager> {
  @Override
  public OrdersManager get() {
    return provideOrdersManager();
  }

  public static OrdersManager provideOrdersManager() {
    // A null from the module is not passed on: checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOrdersManager());
  }

  /**
   * The factory is stateless, so this single instance can be reused everywhere.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideOrderModuleFactory INSTANCE = new DomainModule_ProvideOrderModuleFactory();
  }
}
