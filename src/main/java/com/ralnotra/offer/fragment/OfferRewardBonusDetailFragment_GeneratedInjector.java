/*
 * Hilt entry point installed in the fragment component, which implements it so that inject fills
 * the reward bonus detail fragment's injected members.
 */
package com.ralnotra.offer.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = FragmentComponent.class)
@OriginatingElement(topLevelClass = OfferRewardBonusDetailFragment.class)
@GeneratedEntryPoint
public interface OfferRewardBonusDetailFragment_GeneratedInjector {
  /**
   * Expects an attached fragment instance.
   */
  void inject(OfferRewardBonusDetailFragment fragment);
}
