/*
 * Hilt activity-component entry point whose single method injects the members of
 * DealsLoyaltyViewAllActivity, linked through OriginatingElement.
 */
package com.ralnotra.loyalty.dashboard.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DealsLoyaltyViewAllActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DealsLoyaltyViewAllActivity_GeneratedInjector {
  void injectDealsLoyaltyViewAllActivity(DealsLoyaltyViewAllActivity dealsLoyaltyViewAllActivity);
}
