/*
 * Registers BagBarViewModel with Hilt's view model support in ViewModelComponent. Only the key
 * module supplies a value, one string added to the HiltViewModelMap.KeySet set; the binds module
 * is empty.
 */
package com.ralnotra.orderv2.bagBar;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = BagBarViewModel.class
)
public final class BagBarViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * IntoSet makes this one entry among many in the key set, so keys from different view models
     * do not clash as bindings.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches BagBarViewModel's package and class name exactly, and must change if that class is
      // renamed or moved.
      return "com.ralnotra.orderv2.bagBar.BagBarViewModel";
    }
  }
}
