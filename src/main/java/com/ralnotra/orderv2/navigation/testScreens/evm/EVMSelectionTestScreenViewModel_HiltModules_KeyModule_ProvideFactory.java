/*
 * Supplies the EVM selection test view model's key string to Dagger. Both get and the static
 * provide call KeyModule.provideKey and pass the result through checkNotNullFromProvides.
 * InstanceHolder keeps one shared instance of this stateless factory.
 */
package com.ralnotra.orderv2.navigation.testScreens.evm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EVMSelectionTestScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null returned by provideKey fails here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(EVMSelectionTestScreenViewModel_HiltModules.KeyModule.provideKey());
  }

  public static final class InstanceHolder {
    public static final EVMSelectionTestScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EVMSelectionTestScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
