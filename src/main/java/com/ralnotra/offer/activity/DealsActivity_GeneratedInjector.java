package com.ralnotra.offer.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so DealsActivity is injected once per activity instance.
 */
@OriginatingElement(
    topLevelClass = DealsActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface DealsActivity_GeneratedInjector {
  void injectDealsActivity(DealsActivity activity);
}
