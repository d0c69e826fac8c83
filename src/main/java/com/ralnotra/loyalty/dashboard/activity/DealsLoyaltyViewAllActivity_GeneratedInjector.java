package com.ralnotra.loyalty.dashboard.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so DealsLoyaltyViewAllActivity is injected once per activity instance.
 */
@OriginatingElement(
    topLevelClass = DealsLoyaltyViewAllActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface DealsLoyaltyViewAllActivity_GeneratedInjector {
  void injectDealsLoyaltyViewAllActivity(DealsLoyaltyViewAllActivity activity);
}
