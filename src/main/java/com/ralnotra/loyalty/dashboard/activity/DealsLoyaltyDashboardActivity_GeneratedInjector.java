/*
 * Hilt entry point in the activity component whose one method injects
 * DealsLoyaltyDashboardActivity's members, tied to that activity by OriginatingElement.
 */
package com.ralnotra.loyalty.dashboard.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DealsLoyaltyDashboardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DealsLoyaltyDashboardActivity_GeneratedInjector {
  void injectDealsLoyaltyDashboardActivity(DealsLoyaltyDashboardActivity dealsLoyaltyDashboardActivity);
}
