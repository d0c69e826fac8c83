/*
 * Hilt entry point, installed in ActivityComponent, through which FulFillmentSelectorActivityV2
 * gets its injected members.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FulFillmentSelectorActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FulFillmentSelectorActivityV2_GeneratedInjector {
  /**
   * Takes the activity instance whose members are to be injected.
   */
  void inject(FulFillmentSelectorActivityV2 fulFillmentSelectorActivityV2);
}
