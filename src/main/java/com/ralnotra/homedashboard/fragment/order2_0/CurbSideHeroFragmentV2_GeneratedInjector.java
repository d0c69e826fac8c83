/*
 * Hilt entry point on the fragment component that fills CurbSideHeroFragmentV2's injected members.
 */
package com.ralnotra.homedashboard.fragment.order2_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CurbSideHeroFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CurbSideHeroFragmentV2_GeneratedInjector {
  void injectCurbSideHeroFragmentV2(CurbSideHeroFragmentV2 curbSideHeroFragmentV2);
}
