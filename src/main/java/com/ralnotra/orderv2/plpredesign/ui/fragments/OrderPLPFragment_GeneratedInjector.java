package com.ralnotra.orderv2.plpredesign.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OrderPLPFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OrderPLPFragment_GeneratedInjector {
    // Called once per fragment instance from Hilt_OrderPLPFragment.inject, once the
    // fragment component exists.
    void injectOrderPLPFragment(OrderPLPFragment orderPLPFragment);
}
