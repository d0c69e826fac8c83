/*
 * Entry point on the activity component through which Hilt_RecentAndFavActivity injects the fields
 * of RecentAndFavActivity.
 */
package com.ralnotra.orderv2.recentAndFav.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecentAndFavActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecentAndFavActivity_GeneratedInjector {
  /**
   * Called at most once per activity, guarded by the base class's injected flag.
   */
  void inject(RecentAndFavActivity recentAndFavActivity);
}
