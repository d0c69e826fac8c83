/*
 * Hilt entry point installed in the fragment component, through which that component fills
 * HomeOrderFragmentV2's injected members.
 */
package com.ralnotra.homedashboard.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeOrderFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeOrderFragmentV2_GeneratedInjector {
  void injectHomeOrderFragmentV2(HomeOrderFragmentV2 homeOrderFragmentV2);
}
