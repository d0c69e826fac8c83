/*
 * Builds EVMViewModel instances for Dagger. get() resolves each of the six dependencies from its
 * provider on every call and forwards them, in constructor order, to newInstance, which calls the
 * constructor directly. Callers that already hold the dependencies can also call newInstance
 * themselves.
 */
package com.ralnotra.orderv2.evm;

import com.ralnotra.domain.CustomizationDomain;
import com.ralnotra.domain.SugarTaxDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.OutageDomain;
import com.ralnotra.domain.price.AdjustablePriceCalculatorUsecase;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EVMViewModel_Factory implements Factory<EVMViewModel> {
  /**
   * The six providers are public fields with no initializer. All must be assigned before get()
   * runs, or the first unset one throws a NullPointerException.
   */
  public Provider<OutageDomain> outageDomainProvider;

  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public Provider<CustomizationDomain> customizationDomainProvider;

  public Provider<SugarTaxDomain> sugarTaxDomainProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public Provider<AdjustablePriceCalculatorUsecase> adjustablePriceCalculatorUsecaseProvider;

  @Override
  public EVMViewModel get() {
    // A new view model is built on each call; nothing here caches the result.
    return newInstance(outageDomainProvider.get(), channelMenuDomainProvider.get(), customizationDomainProvider.get(), sugarTaxDomainProvider.get(), orderRestaurantRepoProvider.get(), adjustablePriceCalculatorUsecaseProvider.get());
  }

  public static EVMViewModel newInstance(OutageDomain outageDomain,
      ChannelMenuDomain channelMenuDomain, CustomizationDomain customizationDomain,
      SugarTaxDomain sugarTaxDomain, OrderRestaurantRepo orderRestaurantRepo,
      AdjustablePriceCalculatorUsecase adjustablePriceCalculatorUsecase) {
    return new EVMViewModel(outageDomain, channelMenuDomain, customizationDomain, sugarTaxDomain, orderRestaurantRepo, adjustablePriceCalculatorUsecase);
  }
}
