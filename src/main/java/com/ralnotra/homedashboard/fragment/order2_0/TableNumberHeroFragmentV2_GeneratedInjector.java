/*
 * Hilt entry point installed in the fragment component, used to fill TableNumberHeroFragmentV2's
 * injected members.
 */
package com.ralnotra.homedashboard.fragment.order2_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TableNumberHeroFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TableNumberHeroFragmentV2_GeneratedInjector {
  void injectTableNumberHeroFragmentV2(TableNumberHeroFragmentV2 tableNumberHeroFragmentV2);
}
