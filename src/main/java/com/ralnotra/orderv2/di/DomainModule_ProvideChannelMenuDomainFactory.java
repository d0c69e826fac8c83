/*
 * Builds a ChannelMenuDomain from a MenuDomain, a RefreshChannelMenuUseCase and SharedPreferences.
 * On each get(), the three providers are read in that order and passed to
 * DomainModule.INSTANCE.provideChannelMenuDomain(). Preconditions.checkNotNullFromProvides throws
 * if the module hands back null.
 */
package com.ralnotra.orderv2.di;

import android.content.SharedPreferences;

import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.multiplatform.data.MenuDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideChannelMenuDomainFactory implements Factory<ChannelMenuDomain> {
    /**
     * These three fields must all be assigned before get(). An unset one causes a
     * NullPointerException at the moment its get() would be called.
     */
    public Provider<MenuDomain> menuDomainProvider;

    public Provider<RefreshChannelMenuUseCase> refreshChannelMenuUseCaseProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public ChannelMenuDomain get() {
        return newInstance(menuDomainProvider.get(), refreshChannelMenuUseCaseProvider.get(), sharedPreferencesProvider.get());
    }

    public static ChannelMenuDomain newInstance(MenuDomain menuDomain,
                                                RefreshChannelMenuUseCase refreshChannelMenuUseCase,
                                                SharedPreferences sharedPreferences) {
        // Arguments are passed in the same order as the module method's parameters. Callers that
        // already hold all three objects can call newInstance() without setting any provider.
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideChannelMenuDomain(menuDomain, refreshChannelMenuUseCase, sharedPreferences));
    }
}
