/*
 * Turns a ChannelMenuDomain into a SuggestionDomain via
 * DomainModule.INSTANCE.provideSuggestionDomain. UseCaseModule_ProvideGetSuggestionUseCaseFactory
 * takes this type as its input.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.orders.SuggestionDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainModule_ProvideSuggestionDomainFactory implements Factory<SuggestionDomain> {
  /**
   * Must be set before get(), since its value is fetched anew on every call.
   */
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  @Override
  public SuggestionDomain get() {
    return provideSuggestionDomain(channelMenuDomainProvider.get());
  }

  public static SuggestionDomain provideSuggestionDomain(
      ChannelMenuDomain channelMenuDomain) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSuggestionDomain(channelMenuDomain));
  }
}
