/*
 * Hilt entry point installed in the fragment component for injecting EatInHeroFragmentV2.
 */
package com.ralnotra.homedashboard.fragment.order2_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EatInHeroFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EatInHeroFragmentV2_GeneratedInjector {
  void injectEatInHeroFragmentV2(EatInHeroFragmentV2 eatInHeroFragmentV2);
}
