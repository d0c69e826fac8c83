package com.ralnotra.orderv2.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OrderWallFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OrderWallFragment_GeneratedInjector {
    // Called once per fragment instance from Hilt_OrderWallFragment.inject, once the
    // fragment component exists.
    void injectOrderWallFragment(OrderWallFragment orderWallFragment);
}
