/*
 * Creates a SugarTaxDomain from the channel menu, the restaurant repo and an Android Context. On
 * every get(), each is read from its Provider and passed to
 * DomainModule.INSTANCE.provideSugarTaxDomain.
 */
package com.ralnotra.orderv2.di;

import android.content.Context;

import com.ralnotra.domain.SugarTaxDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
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
public final class DomainModule_ProvideSugarTaxDomainFactory implements Factory<SugarTaxDomain> {
  /**
   * get() reads this field and the two Provider fields below directly, so all three must be
   * assigned first.
   */
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<Context> contextProvider;

  @Override
  public SugarTaxDomain get() {
    // The Context comes last in the argument list, matching the module method's parameter order.
    return provideSugarTaxDomain(channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), contextProvider.get());
  }

  public static SugarTaxDomain provideSugarTaxDomain(ChannelMenuDomain channelMenuDomain,
      OrderRestaurantRepo orderRestaurantRepo, Context context) {
    // A null domain from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSugarTaxDomain(channelMenuDomain, orderRestaurantRepo, context));
  }
}
