/*
 * Dagger factory for the LoadMenuViewmodel key string. Both get() and provide() return
 * KeyModule.provide() after checkNotNullFromProvides, which throws if that method returned null.
 * InstanceHolder keeps one shared factory; sharing works because the factory holds no state.
 */
package com.ralnotra.orderv2.navigation.testScreens.menuLoad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadMenuViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoadMenuViewmodel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final LoadMenuViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoadMenuViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
