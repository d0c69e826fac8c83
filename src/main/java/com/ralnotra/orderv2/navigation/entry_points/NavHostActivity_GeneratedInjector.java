/*
 * Entry point installed in the activity component. Hilt_NavHostActivity casts that component to
 * this interface and calls inject to fill NavHostActivity's injected members.
 */
package com.ralnotra.orderv2.navigation.entry_points;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NavHostActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NavHostActivity_GeneratedInjector {
  void inject(NavHostActivity navHostActivity);
}
