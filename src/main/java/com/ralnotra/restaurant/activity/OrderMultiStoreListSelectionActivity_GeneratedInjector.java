/*
 * Hilt entry point installed in ActivityComponent; that component extends this interface, so
 * injectOrderMultiStoreListSelectionActivity fills the activity's injected fields, and
 * OriginatingElement ties it to that activity class.
 */
package com.ralnotra.restaurant.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderMultiStoreListSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderMultiStoreListSelectionActivity_GeneratedInjector {
  void injectOrderMultiStoreListSelectionActivity(
      OrderMultiStoreListSelectionActivity orderMultiStoreListSelectionActivity);
}
