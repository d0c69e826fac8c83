/*
 * Supplies OfferRepository to Dagger: get() and the static provideOfferRepository() both end in
 * DomainModule.INSTANCE.provideOfferRepository(). Nothing is cached here, so each get() asks the
 * module again.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.OfferRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideOfferRepositoryFactory implements Factory<OfferRepository> {
  @Override
  public OfferRepository get() {
    return provideOfferRepository();
  }

  public static OfferRepository provideOfferRepository() {
    // A null from the module is rejected with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOfferRepository());
  }

  /**
   * Holder for the single stateless factory instance, created when this nested class is first
   * touched.
   */
  public static final class InstanceHolder {
    public static final DomainModule_ProvideOfferRepositoryFactory INSTANCE = new DomainModule_ProvideOfferRepositoryFactory();
  }
}
