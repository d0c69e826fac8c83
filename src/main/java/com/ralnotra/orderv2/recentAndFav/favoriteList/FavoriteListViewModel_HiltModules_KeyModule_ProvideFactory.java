/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() delegates to the static
 * proxyProvide, and InstanceHolder keeps one shared instance because the factory holds no state.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return proxyProvide();
    }

    public static String proxyProvide() {
        // If provide() returned null, checkNotNullFromProvides would throw here, so a null key
        // never reaches the set.
        return Preconditions.checkNotNullFromProvides(FavoriteListViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        public static final FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
