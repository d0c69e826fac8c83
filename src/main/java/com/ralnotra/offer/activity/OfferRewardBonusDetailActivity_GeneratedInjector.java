/*
 * Declares the members-injection method through which the activity component reaches
 * OfferRewardBonusDetailActivity.
 */
package com.ralnotra.offer.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so OfferRewardBonusDetailActivity is injected once per activity instance.
 */
@OriginatingElement(
    topLevelClass = OfferRewardBonusDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface OfferRewardBonusDetailActivity_GeneratedInjector {
  /**
   * Fills the fields of an activity that already exists instead of constructing one, since Android
   * itself creates activity instances.
   */
  void injectOfferRewardBonusDetailActivity(OfferRewardBonusDetailActivity activity);
}
