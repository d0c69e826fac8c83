/*
 * Registers ProductListingViewModel with Hilt. KeyModule adds the view model's fully qualified
 * class name to the Hilt view model key set in the activity-retained component. BindsModule is an
 * empty module installed in the view model component.
 */
package com.ralnotra.orderv2.productListing;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = ProductListingViewModel.class
)
public final class ProductListingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay equal to ProductListingViewModel's fully qualified class name, since Hilt
      // matches view models against this key.
      return "com.ralnotra.orderv2.productListing.ProductListingViewModel";
    }
  }
}
