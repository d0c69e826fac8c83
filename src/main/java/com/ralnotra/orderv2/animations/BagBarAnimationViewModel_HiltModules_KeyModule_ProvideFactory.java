/*
 * Hands out the BagBarAnimationViewModel key string as a Factory. get and the static provide both
 * read KeyModule.provide and pass the result through a null check, and InstanceHolder keeps one
 * shared factory object.
 */
package com.ralnotra.orderv2.animations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BagBarAnimationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null value. KeyModule returns a
    // fixed literal, so the check always passes here.
    return Preconditions.checkNotNullFromProvides(BagBarAnimationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so this one instance can serve any caller; it is created when
     * InstanceHolder is first used.
     */
    public static final BagBarAnimationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BagBarAnimationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
