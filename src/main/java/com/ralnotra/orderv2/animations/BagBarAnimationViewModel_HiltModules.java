/*
 * Registers BagBarAnimationViewModel with Hilt's view model support in ViewModelComponent. The key
 * module adds one class-name string to the set qualified by HiltViewModelMap.KeySet, and the binds
 * module declares no bindings.
 */
package com.ralnotra.orderv2.animations;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = BagBarAnimationViewModel.class
)
public final class BagBarAnimationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * With IntoSet, this method adds one element to a shared set instead of owning a binding, so
     * every view model's key module can contribute to that set side by side.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The literal is this package plus the view model's class name, so renaming or moving the
      // class means changing this string with it.
      return "com.ralnotra.orderv2.animations.BagBarAnimationViewModel";
    }
  }
}
