/*
 * Hilt entry point installed in the activity component. The component implements it to fill the
 * Monopoly activity's injected members.
 */
package com.ralnotra.offer.monopoly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = MonopolyActivity.class)
@GeneratedEntryPoint
public interface MonopolyActivity_GeneratedInjector {
  void injectMonopolyActivity(MonopolyActivity activity);
}
