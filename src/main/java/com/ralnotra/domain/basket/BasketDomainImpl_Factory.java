/*
 * Builds BasketDomainImpl objects from six dependencies through Dagger's Factory contract. get()
 * asks each provider field for one value, in the constructor's parameter order, and passes them to
 * newInstance, which calls the constructor directly. newInstance can also be called on its own
 * with ready-made arguments.
 */
package com.ralnotra.domain.basket;

import android.content.SharedPreferences;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.helpers.LocaleDomain;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BasketDomainImpl_Factory implements Factory<BasketDomainImpl> {
  /**
   * No provider field is assigned in this class, so all six must be set before get() runs; the
   * first null one reached makes get() throw a NullPointerException.
   */
  public Provider<BasketRepositoryV2> basketRepositoryProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<DayPartDomain> dayPartDomainProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<LocaleDomain> localeDomainProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public static BasketDomainImpl newInstance(BasketRepositoryV2 basketRepository,
      OrderRestaurantRepo orderRestaurantRepo, DayPartDomain dayPartDomain,
      ChannelMenuDomain channelMenuDomain, LocaleDomain localeDomain,
      SharedPreferences sharedPreferences) {
    return new BasketDomainImpl(basketRepository, orderRestaurantRepo, dayPartDomain, channelMenuDomain, localeDomain, sharedPreferences);
  }

  @Override
  public BasketDomainImpl get() {
    // Each call asks every provider again, so any sharing of instances depends on the providers.
    return newInstance(basketRepositoryProvider.get(), orderRestaurantRepoProvider.get(), dayPartDomainProvider.get(), channelMenuDomainProvider.get(), localeDomainProvider.get(), sharedPreferencesProvider.get());
  }
}
