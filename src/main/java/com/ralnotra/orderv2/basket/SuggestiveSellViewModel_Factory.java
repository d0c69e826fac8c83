/*
 * Builds a SuggestiveSellViewModel from three dependencies: a GetSuggestionsUseCase, a
 * BasketDomain and a FilterByOutageAndDayPartUseCase. get takes one value from each provider field
 * and hands them through newInstance to the constructor in that order.
 */
package com.ralnotra.orderv2.basket;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.usecase.orders.FilterByOutageAndDayPartUseCase;
import com.ralnotra.usecase.orders.GetSuggestionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestiveSellViewModel_Factory implements Factory<SuggestiveSellViewModel> {
  /**
   * The three public provider fields must all be assigned before get is called; any left null
   * makes get throw NullPointerException.
   */
  public Provider<GetSuggestionsUseCase> getSuggestionsUseCaseProvider;

  public Provider<BasketDomain> basketDomainProvider;

  public Provider<FilterByOutageAndDayPartUseCase> filterByOutageAndDayPartUseCaseProvider;

  /**
   * Providers are asked anew on every call, first suggestions, then basket, then filter, so each
   * call returns a distinct view model.
   */
  @Override
  public SuggestiveSellViewModel get() {
    return newInstance(getSuggestionsUseCaseProvider.get(), basketDomainProvider.get(), filterByOutageAndDayPartUseCaseProvider.get());
  }

  /**
   * Static path for callers that already hold the three dependencies; the argument order must
   * match the constructor.
   */
  public static SuggestiveSellViewModel newInstance(GetSuggestionsUseCase getSuggestionsUseCase,
      BasketDomain basketDomain, FilterByOutageAndDayPartUseCase filterByOutageAndDayPartUseCase) {
    return new SuggestiveSellViewModel(getSuggestionsUseCase, basketDomain, filterByOutageAndDayPartUseCase);
  }
}
