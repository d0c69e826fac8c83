/*
 * Supplies the BagBarViewModel key as a Factory of String. get delegates to the static provide,
 * which wraps KeyModule.provide in a null check, and InstanceHolder holds a single shared
 * instance.
 */
package com.ralnotra.orderv2.bagBar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BagBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The null check would throw NullPointerException, but the key module returns a constant
    // literal, so it never fires.
    return Preconditions.checkNotNullFromProvides(BagBarViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Because the factory is stateless, one lazily created instance is enough.
     */
    public static final BagBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BagBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
