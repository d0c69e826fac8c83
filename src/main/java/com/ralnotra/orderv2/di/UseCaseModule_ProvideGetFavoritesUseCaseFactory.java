/*
 * Wraps a FavoriteDomain in a GetFavoriteUseCase. get() fetches the domain from its Provider, and
 * UseCaseModule.INSTANCE.provideGetFavoriteUseCase builds the use case.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.FavoriteDomain;
import com.ralnotra.usecase.orders.GetFavoriteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseModule_ProvideGetFavoritesUseCaseFactory implements Factory<GetFavoriteUseCase> {
  /**
   * Must be set before get() is first called.
   */
  public Provider<FavoriteDomain> favoriteDomainProvider;

  @Override
  public GetFavoriteUseCase get() {
    // Nothing is cached, so each call yields whatever the module returns for the domain fetched at
    // that moment.
    return provideGetFavoritesUseCase(favoriteDomainProvider.get());
  }

  public static GetFavoriteUseCase provideGetFavoritesUseCase(
      FavoriteDomain favoriteDomain) {
    // A null use case from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetFavoriteUseCase(favoriteDomain));
  }
}
