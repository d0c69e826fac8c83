/*
 * Hilt entry point for StoreSelectionActivity: ActivityComponent extends this interface, so its
 * inject method performs field injection into that activity.
 */
package com.ralnotra.restaurant.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoreSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StoreSelectionActivity_GeneratedInjector {
  void injectStoreSelectionActivity(StoreSelectionActivity storeSelectionActivity);
}
