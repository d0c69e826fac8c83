/*
 * Hilt entry point on the fragment component; Hilt_HomeOrderHeroFragmentV2.inject() casts its
 * component to this type.
 */
package com.ralnotra.homedashboard.fragment.order2_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeOrderHeroFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeOrderHeroFragmentV2_GeneratedInjector {
  /**
   * Called at most once per fragment, guarded by that base class's injected flag.
   */
  void injectHomeOrderHeroFragmentV2(HomeOrderHeroFragmentV2 homeOrderHeroFragmentV2);
}
