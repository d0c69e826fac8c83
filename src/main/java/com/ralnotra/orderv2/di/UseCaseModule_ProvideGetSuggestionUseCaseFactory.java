/*
 * Builds a GetSuggestionsUseCase from a SuggestionDomain. get() takes the domain from
 * suggestionDomainProvider, and UseCaseModule.INSTANCE.provideGetSuggestionsUseCase creates the
 * use case.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.orders.SuggestionDomain;
import com.ralnotra.usecase.orders.GetSuggestionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseModule_ProvideGetSuggestionUseCaseFactory implements Factory<GetSuggestionsUseCase> {
  /**
   * Read directly by get(), so it must be set before the factory is used.
   */
  public Provider<SuggestionDomain> suggestionDomainProvider;

  @Override
  public GetSuggestionsUseCase get() {
    return provideGetSuggestionUseCase(suggestionDomainProvider.get());
  }

  public static GetSuggestionsUseCase provideGetSuggestionUseCase(
      SuggestionDomain suggestionDomain) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSuggestionsUseCase(suggestionDomain));
  }
}
