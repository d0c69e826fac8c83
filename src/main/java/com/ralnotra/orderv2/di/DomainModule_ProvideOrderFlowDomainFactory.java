/*
 * Builds an OrderFlowDomain from an OrderRestaurantRepo and an Android Context. On every get(),
 * each is pulled from its Provider and passed to DomainModule.INSTANCE.provideOrderFlowDomain.
 */
package com.ralnotra.orderv2.di;

import android.content.Context;

import com.ralnotra.domain.flows.OrderFlowDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideOrderFlowDomainFactory implements Factory<OrderFlowDomain> {
  /**
   * get() reads this field and contextProvider directly, so both must be assigned before the first
   * get(), or it fails with a NullPointerException.
   */
  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<Context> contextProvider;

  @Override
  public OrderFlowDomain get() {
    // The repo provider is queried before the context provider, following Java's left-to-right
    // argument evaluation.
    return provideOrderFlowDomain(orderRestaurantRepoProvider.get(), contextProvider.get());
  }

  public static OrderFlowDomain provideOrderFlowDomain(OrderRestaurantRepo orderRestaurantRepo,
      Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOrderFlowDomain(orderRestaurantRepo, context));
  }
}
