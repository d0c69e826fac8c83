/*
 * Exposes RecentOrderListViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * get() delegates to the static proxyProvide, and InstanceHolder keeps one shared instance because
 * the factory has no state.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return proxyProvide();
    }

    public static String proxyProvide() {
        // If provide() returned null, checkNotNullFromProvides would throw here, so a null key
        // never reaches the set.
        return Preconditions.checkNotNullFromProvides(RecentOrderListViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        public static final RecentOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentOrderListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
