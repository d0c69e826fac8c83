/*
 * Registers SuggestiveSellViewModel with Hilt's view model support in ViewModelComponent. The key
 * module adds a single class-name string to the HiltViewModelMap.KeySet set, and the binds module
 * adds no bindings.
 */
package com.ralnotra.orderv2.basket;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = SuggestiveSellViewModel.class
)
public final class SuggestiveSellViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Because of IntoSet, this string is one element of a shared set and does not compete with
     * other keys as a binding.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Equals the package plus SuggestiveSellViewModel, so renaming or moving that class requires
      // changing this literal too.
      return "com.ralnotra.orderv2.basket.SuggestiveSellViewModel";
    }
  }
}
