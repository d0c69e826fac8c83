/*
 * Supplies the TestAddtoBasketViewModel key string as a Factory. Both get and the static provide
 * read KeyModule.provide through a null check, and InstanceHolder keeps one shared factory
 * instance.
 */
package com.ralnotra.orderv2.basket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAddtoBasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The null check would throw NullPointerException, but the key module always returns its fixed
    // literal.
    return Preconditions.checkNotNullFromProvides(TestAddtoBasketViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The factory carries no state, so this single instance, created on first use of
     * InstanceHolder, can be reused anywhere.
     */
    public static final TestAddtoBasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestAddtoBasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
