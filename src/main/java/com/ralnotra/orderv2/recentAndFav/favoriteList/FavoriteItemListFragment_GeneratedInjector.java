/*
 * Declares the method through which the fragment component fills the injected members of
 * FavoriteItemListFragment; Hilt_FavoriteItemListFragment casts its component to this type in
 * inject().
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FavoriteItemListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FavoriteItemListFragment_GeneratedInjector {
    void injectFavoriteItemListFragment(FavoriteItemListFragment favoriteItemListFragment);
}
