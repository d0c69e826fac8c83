/*
 * Declares the Hilt modules for EVMSelectionTestScreenViewModel. BindsModule is empty and
 * installed in the ViewModel component. KeyModule is installed in the activity-retained component
 * and adds the view model's class name to the Hilt view-model key set.
 */
package com.ralnotra.orderv2.navigation.testScreens.evm;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
        topLevelClass = EVMSelectionTestScreenViewModel.class
)
public final class EVMSelectionTestScreenViewModel_HiltModules {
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
        public static String provideKey() {
            // The key must stay equal to the view model's fully qualified name, because key-set
            // entries are matched against view-model class names.
            return "com.ralnotra.orderv2.navigation.testScreens.evm.EVMSelectionTestScreenViewModel";
        }
    }
}
