/*
 * Entry point installed in the fragment component. Hilt_NavHostFragment casts that component to
 * this interface and calls inject to fill NavHostFragment's injected members.
 */
package com.ralnotra.orderv2.navigation.entry_points;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NavHostFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NavHostFragment_GeneratedInjector {
  void inject(NavHostFragment navHostFragment);
}
