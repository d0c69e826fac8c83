/*
 * Builds a GetRecentOrdersUseCase from a RecentOrdersDomain. get() pulls the domain from its
 * Provider and passes it to UseCaseModule.INSTANCE.provideGetRecentOrdersUseCase.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.RecentOrdersDomain;
import com.ralnotra.usecase.orders.GetRecentOrdersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseModule_ProvideGetRecentOrdersUseCaseFactory implements Factory<GetRecentOrdersUseCase> {
  /**
   * Must be assigned before get(), because it is read on every call.
   */
  public Provider<RecentOrdersDomain> recentOrdersDomainProvider;

  @Override
  public GetRecentOrdersUseCase get() {
    // No result is kept between calls, so each get() goes through the provider and the module
    // again.
    return provideGetRecentOrdersUseCase(recentOrdersDomainProvider.get());
  }

  public static GetRecentOrdersUseCase provideGetRecentOrdersUseCase(
      RecentOrdersDomain recentOrdersDomain) {
    // A null from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetRecentOrdersUseCase(recentOrdersDomain));
  }
}
