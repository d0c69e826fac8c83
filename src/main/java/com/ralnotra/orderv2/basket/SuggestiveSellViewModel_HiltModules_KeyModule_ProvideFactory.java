/*
 * Exposes the SuggestiveSellViewModel key string as a Factory. get forwards to the static provide,
 * which null-checks KeyModule.provide, and InstanceHolder offers one reusable instance of the
 * factory.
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
public final class SuggestiveSellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException for null; since the key is a constant
    // literal, the check always succeeds.
    return Preconditions.checkNotNullFromProvides(SuggestiveSellViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * One stateless instance, created lazily when InstanceHolder is first loaded, serves every
     * caller.
     */
    public static final SuggestiveSellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuggestiveSellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
