/*
 * Hilt entry point installed in the activity component; Hilt_HomeDashboardActivity calls
 * injectHomeDashboardActivity to fill the activity's @Inject fields, such as orderFlowDomain.
 */
package com.ralnotra.homedashboard.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeDashboardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeDashboardActivity_GeneratedInjector {
  void injectHomeDashboardActivity(HomeDashboardActivity homeDashboardActivity);
}
