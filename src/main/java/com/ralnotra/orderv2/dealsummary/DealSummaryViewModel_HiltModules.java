/*
 * Registers DealSummaryViewModel with Hilt's view-model support. KeyModule, installed in the
 * activity-retained component, adds the class's fully qualified name to the view-model key set.
 * BindsModule, installed in the view-model component, declares no bindings.
 */
package com.ralnotra.orderv2.dealsummary;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = DealSummaryViewModel.class
)
public final class DealSummaryViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }


    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // This string has to match the view model's fully qualified class name exactly,
            // because it serves as that view model's entry in the key set.
            return "com.ralnotra.orderv2.dealsummary.DealSummaryViewModel";
        }
    }
}
