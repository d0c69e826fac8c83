/*
 * Registers TestAddtoBasketViewModel with Hilt's view model support in ViewModelComponent. Only
 * the key module supplies a value, one string added to the HiltViewModelMap.KeySet set; the binds
 * module is empty.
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
    topLevelClass = TestAddtoBasketViewModel.class
)
public final class TestAddtoBasketViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * IntoSet adds this string as one element of the key set shared by all registered view models.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches TestAddtoBasketViewModel's package and class name, including its capitalization,
      // and must follow any rename or move.
      return "com.ralnotra.orderv2.basket.TestAddtoBasketViewModel";
    }
  }
}
