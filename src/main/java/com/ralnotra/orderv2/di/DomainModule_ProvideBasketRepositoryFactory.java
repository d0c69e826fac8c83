/*
 * Supplies BasketRepositoryV2 from DomainModule.INSTANCE with no inputs, and throws if the module
 * method returns null.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.basket.BasketRepositoryV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideBasketRepositoryFactory implements Factory<BasketRepositoryV2> {
  @Override
  public BasketRepositoryV2 get() {
    return newInstance();
  }

  public static BasketRepositoryV2 newInstance() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBasketRepositoryV2());
  }

  /**
   * Needs no dependencies, so this single holder instance, created on first access to the nested
   * class, serves every caller.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideBasketRepositoryFactory INSTANCE = new DomainModule_ProvideBasketRepositoryFactory();
  }
}
