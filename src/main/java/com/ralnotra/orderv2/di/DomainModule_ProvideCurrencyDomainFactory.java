/*
 * Produces a CurrencyFormatterDomain from the ChannelMenuDomain that channelMenuDomainProvider
 * yields at each get(), through DomainModule.INSTANCE.provideCurrencyFormatterDomain(). A null
 * result throws instead of being returned. The provider field must be set before the first call.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.price.CurrencyFormatterDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideCurrencyDomainFactory implements Factory<CurrencyFormatterDomain> {
  public Provider<ChannelMenuDomain> channelMenuDomainProvider;

  @Override
  public CurrencyFormatterDomain get() {
    return newInstance(channelMenuDomainProvider.get());
  }

  public static CurrencyFormatterDomain newInstance(ChannelMenuDomain channelMenuDomain) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCurrencyFormatterDomain(channelMenuDomain));
  }
}
