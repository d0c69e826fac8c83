package com.ralnotra.loyalty.dashboard.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so PointModuleFragment is injected once per fragment instance.
 */
@OriginatingElement(
    topLevelClass = PointModuleFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface PointModuleFragment_GeneratedInjector {
  void injectPointModuleFragment(PointModuleFragment fragment);
}
