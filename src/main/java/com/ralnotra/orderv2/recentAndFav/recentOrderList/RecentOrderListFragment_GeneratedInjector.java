/*
 * Declares the method through which the fragment component fills the injected members of
 * RecentOrderListFragment; Hilt_RecentOrderListFragment casts its component to this type in
 * inject().
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RecentOrderListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RecentOrderListFragment_GeneratedInjector {
    void injectRecentOrderListFragment(RecentOrderListFragment recentOrderListFragment);
}
