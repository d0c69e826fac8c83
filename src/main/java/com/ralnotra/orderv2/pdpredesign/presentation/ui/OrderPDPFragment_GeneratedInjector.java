/*
 * Entry point on the fragment component that Hilt_OrderPDPFragment.inject casts its component to,
 * injecting OrderPDPFragment's fields once per instance.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderPDPFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderPDPFragment_GeneratedInjector {
  void injectOrderPDPFragment(OrderPDPFragment orderPDPFragment);
}
