/*
 * Supplies SuggestionDomainImpl objects under Dagger's Factory contract. get() reads
 * channelMenuDomainProvider, which must be assigned first, and passes its value through
 * newInstance to the constructor, returning a new object on each call.
 */
package com.ralnotra.domain.orders;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SuggestionDomainImpl_Factory implements Factory<SuggestionDomainImpl> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  public static SuggestionDomainImpl newInstance(ChannelMenuDomain channelMenuDomain) {
    return new SuggestionDomainImpl(channelMenuDomain);
  }

  @Override
  public SuggestionDomainImpl get() {
    return newInstance(channelMenuDomainProvider.get());
  }
}
