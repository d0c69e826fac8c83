/*
 * Hilt entry point on the fragment component that fills ThankYouHeroFragmentV2's injected members.
 */
package com.ralnotra.homedashboard.fragment.order2_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankYouHeroFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThankYouHeroFragmentV2_GeneratedInjector {
  void injectThankYouHeroFragmentV2(ThankYouHeroFragmentV2 thankYouHeroFragmentV2);
}
