/*
 * Builds OrderWallViewModel instances for Dagger from seven dependencies: channel menu, restaurant
 * repo, day part, loyalty, profile, app configuration and the Application. get() takes whatever
 * each provider returns and passes the values to newInstance, which calls the view model
 * constructor. newInstance can be called directly with ready arguments, with no providers
 * involved.
 */
package com.ralnotra.orderv2.orderwall;

import android.app.Application;

import com.ralnotra.domain.AppConfigurationDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.helpers.LoyaltyDomain;
import com.ralnotra.domain.helpers.ProfileDomain;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderWallViewModel_Factory implements Factory<OrderWallViewModel> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<DayPartDomain> dayPartDomainProvider;

  public Provider<LoyaltyDomain> loyaltyDomainProvider;

  public Provider<ProfileDomain> profileDomainProvider;

  public Provider<AppConfigurationDomain> appConfigurationDomainProvider;

  public Provider<Application> applicationProvider;

  @Override
  public OrderWallViewModel get() {
    // The providers are read left to right in the constructor's parameter order, and each call
    // builds a new view model. If a dependency is added or reordered, this call and newInstance
    // must change together.
    return newInstance(channelMenuDomainProvider.get(), orderRestaurantRepoProvider.get(), dayPartDomainProvider.get(), loyaltyDomainProvider.get(), profileDomainProvider.get(), appConfigurationDomainProvider.get(), applicationProvider.get());
  }

  public static OrderWallViewModel newInstance(ChannelMenuDomain channelMenuDomain,
      OrderRestaurantRepo orderRestaurantRepo, DayPartDomain dayPartDomain,
      LoyaltyDomain loyaltyDomain, ProfileDomain profileDomain,
      AppConfigurationDomain appConfigurationDomain, Application application) {
    // Several parameters are plain domain types, so the compiler cannot catch two same-typed
    // arguments swapped here.
    return new OrderWallViewModel(channelMenuDomain, orderRestaurantRepo, dayPartDomain, loyaltyDomain, profileDomain, appConfigurationDomain, application);
  }
}
