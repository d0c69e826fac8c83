/*
 * Entry point on the activity component through which Hilt_OrderWallActivity injects the fields of
 * OrderWallActivity.
 */
package com.ralnotra.orderv2.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OrderWallActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderWallActivity_GeneratedInjector {
  /**
   * Called at most once per activity, guarded by the base class's injected flag.
   */
  void injectOrderWallActivity(OrderWallActivity orderWallActivity);
}
