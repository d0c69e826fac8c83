/*
 * Hilt wiring for EVMViewModel: an empty bindings module installed in the view-model component,
 * and a key module in the activity-retained component that adds the view model's class name to
 * Hilt's view-model key set.
 */
package com.ralnotra.orderv2.evm;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = EVMViewModel.class
)
public final class EVMViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal EVMViewModel's fully qualified class name for the key to match.
      return "com.ralnotra.orderv2.evm.EVMViewModel";
    }
  }
}
