/*
 * Builds a DayPartDomain from a ChannelMenuDomain and a DayPartManager. On each get(), both
 * providers are read, channel menu first, and passed to
 * DomainModule.INSTANCE.provideDayPartDomain(). A null result from the module raises an exception.
 */
package com.ralnotra.orderv2.di;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.DayPartManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideDayPartDomainFactory implements Factory<DayPartDomain> {
    /**
     * Both provider fields must be assigned before get(). If the first is missing, the second
     * provider is never asked.
     */
    public Provider<ChannelMenuDomain> channelMenuDomainProvider;

    public Provider<DayPartManager> dayPartManagerProvider;

    @Override
    public DayPartDomain get() {
        return newInstance(channelMenuDomainProvider.get(), dayPartManagerProvider.get());
    }

    public static DayPartDomain newInstance(ChannelMenuDomain channelMenuDomain, DayPartManager dayPartManager) {
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDayPartDomain(channelMenuDomain, dayPartManager));
    }
}
