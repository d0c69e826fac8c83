/*
 * Hilt entry point in the fragment component; the fragment base calls its inject method to fill
 * FulfillmentSelectorFragmentV2's fields.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FulfillmentSelectorFragmentV2.class
)
@GeneratedEntryPoint
public interface FulfillmentSelectorFragmentV2_GeneratedInjector {
  void inject(FulfillmentSelectorFragmentV2 fulfillmentSelectorFragmentV2);
}
