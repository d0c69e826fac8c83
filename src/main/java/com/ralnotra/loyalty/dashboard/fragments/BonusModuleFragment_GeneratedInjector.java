/*
 * Hilt entry point installed in the fragment component. That component implements it, so code
 * holding the component can cast to it and inject a BonusModuleFragment's fields.
 */
package com.ralnotra.loyalty.dashboard.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BonusModuleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BonusModuleFragment_GeneratedInjector {
  void injectBonusModuleFragment(BonusModuleFragment bonusModuleFragment);
}
