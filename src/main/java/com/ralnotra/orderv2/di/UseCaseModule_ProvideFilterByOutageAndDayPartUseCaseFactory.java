/*
 * Builds the FilterByOutageAndDayPartUseCase from outage, restaurant repo, day-part and
 * channel-menu dependencies. get() reads the four Providers, and UseCaseModule.INSTANCE assembles
 * the use case from them in that order.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.OutageDomain;
import com.ralnotra.usecase.orders.FilterByOutageAndDayPartUseCase;
import com.ralnotra.utils.DayPartDomain;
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
public final class UseCaseModule_ProvideFilterByOutageAndDayPartUseCaseFactory implements Factory<FilterByOutageAndDayPartUseCase> {
  /**
   * This field and the three Provider fields below all feed get(), so every one must be assigned
   * before the factory is used.
   */
  public Provider<OutageDomain> outageDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<DayPartDomain> dayPartDomainProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  @Override
  public FilterByOutageAndDayPartUseCase get() {
    // Each get() asks every provider again, so the use case sees whatever instances those
    // providers hand out at that moment.
    return provideFilterByOutageAndDayPartUseCase(outageDomainProvider.get(), orderRestaurantRepoProvider.get(), dayPartDomainProvider.get(), channelMenuDomainProvider.get());
  }

  public static FilterByOutageAndDayPartUseCase provideFilterByOutageAndDayPartUseCase(
      OutageDomain outageDomain, OrderRestaurantRepo orderRestaurantRepo,
      DayPartDomain dayPartDomain, ChannelMenuDomain channelMenuDomain) {
    // A null result from UseCaseModule is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFilterByOutageAndDayPartUseCase(outageDomain, orderRestaurantRepo, dayPartDomain, channelMenuDomain));
  }
}
