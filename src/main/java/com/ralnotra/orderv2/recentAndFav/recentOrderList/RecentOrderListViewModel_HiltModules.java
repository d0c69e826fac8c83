/*
 * Registers RecentOrderListViewModel with Hilt's view model support. KeyModule adds the class's
 * fully qualified name to the view model key set in the activity-retained component. BindsModule
 * is installed in the view model component and declares no bindings.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = RecentOrderListViewModel.class
)
public final class RecentOrderListViewModel_HiltModules {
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
      // This text is the view model's fully qualified class name, so moving or renaming the class
      // must update it.
      return "com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListViewModel";
    }
  }
}
