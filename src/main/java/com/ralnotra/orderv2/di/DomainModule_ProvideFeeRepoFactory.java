/*
 * Builds a FeeRepo from a MenuDomain and a LocaleDomain. Each get() reads both providers, menu
 * first, and passes the results to DomainModule.INSTANCE.provideFeeRepo().
 * Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.fee.FeeRepo;
import com.ralnotra.domain.helpers.LocaleDomain;
import com.ralnotra.multiplatform.data.MenuDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideFeeRepoFactory implements Factory<FeeRepo> {
  /**
   * Must be set, together with localeDomainProvider, before get() runs. Both are read again on
   * every call.
   */
  public Provider<MenuDomain> menuDomainProvider;

  public Provider<LocaleDomain> localeDomainProvider;

  @Override
  public FeeRepo get() {
    return newInstance(menuDomainProvider.get(), localeDomainProvider.get());
  }

  public static FeeRepo newInstance(MenuDomain menuDomain, LocaleDomain localeDomain) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFeeRepo(menuDomain, localeDomain));
  }
}
