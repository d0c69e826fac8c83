/*
 * Builds FavoriteListViewModel instances for Dagger. get() takes one value from each of the six
 * providers and passes them to the static newInstance, which calls the constructor. The provider
 * fields are public and no constructor sets them, so all six must be assigned before get() runs,
 * or it throws NullPointerException.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.OutageDomain;
import com.ralnotra.usecase.orders.AddFavoriteUseCase;
import com.ralnotra.usecase.orders.DeleteFavoriteUseCase;
import com.ralnotra.usecase.orders.GetFavoriteUseCase;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteListViewModel_Factory implements Factory<FavoriteListViewModel> {
    /**
     * Every provider is asked once per get() call, so each provider's own scoping decides whether
     * a dependency is shared between view models.
     */
    public Provider<GetFavoriteUseCase> getFavoriteUseCaseProvider;

    public Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider;

    public Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

    public Provider<ChannelMenuDomain> channelMenuDomainProvider;

    public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

    public Provider<OutageDomain> outageDomainProvider;

    @Override
    public FavoriteListViewModel get() {
        return newInstance(getFavoriteUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), deleteFavoriteUseCaseProvider.get(), channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), outageDomainProvider.get());
    }

    /**
     * Callers that already hold the six dependencies can build the view model without providers.
     * The argument order must match the FavoriteListViewModel constructor.
     */
    public static FavoriteListViewModel newInstance(GetFavoriteUseCase getFavoriteUseCase,
            AddFavoriteUseCase addFavoriteUseCase, DeleteFavoriteUseCase deleteFavoriteUseCase,
            ChannelMenuDomain channelMenuDomain, OrderRestaurantRepo orderRestaurantRepo,
            OutageDomain outageDomain) {
        return new FavoriteListViewModel(getFavoriteUseCase, addFavoriteUseCase, deleteFavoriteUseCase, channelMenuDomain, orderRestaurantRepo, outageDomain);
    }
}
