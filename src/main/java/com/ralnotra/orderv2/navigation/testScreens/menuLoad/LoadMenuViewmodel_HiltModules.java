/*
 * Registers LoadMenuViewmodel with Hilt's view model support through two Dagger modules. KeyModule
 * is installed in the activity-retained component and adds a key string to the multibound key set;
 * BindsModule is installed in the view model component and declares no bindings.
 */
package com.ralnotra.orderv2.navigation.testScreens.menuLoad;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = LoadMenuViewmodel.class
)
public final class LoadMenuViewmodel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    // Adds the view model's class name to the set of known Hilt view model keys.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string must equal the view model's fully qualified class name, so a rename or package
      // move must update it.
      return "com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadMenuViewmodel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
