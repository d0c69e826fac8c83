/*
 * Hilt entry point installed in ActivityComponent, which extends this interface, so its single
 * method performs field injection into MockLocationActivity.
 */
package com.ralnotra.restaurant.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MockLocationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MockLocationActivity_GeneratedInjector {
  void injectMockLocationActivity(MockLocationActivity mockLocationActivity);
}
