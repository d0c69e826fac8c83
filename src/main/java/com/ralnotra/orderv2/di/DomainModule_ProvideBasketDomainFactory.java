/*
 * Assembles a BasketDomain from six dependencies. On each get(), every provider is asked once, in
 * the order of newInstance()'s parameters, and the results go straight to
 * DomainModule.INSTANCE.provideBasketDomain(). A null result from the module throws instead of
 * being returned. Nothing is cached here, so whether two calls share a BasketDomain depends only
 * on what the module method returns.
 */
package com.ralnotra.orderv2.di;

import android.content.SharedPreferences;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.basket.BasketRepositoryV2;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.helpers.LocaleDomain;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainModule_ProvideBasketDomainFactory implements Factory<BasketDomain> {
    /**
     * All six provider fields must be assigned before get(). If any one is unset, get() throws
     * NullPointerException when it reaches that field.
     */
    public Provider<BasketRepositoryV2> basketRepositoryProvider;

    public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

    public Provider<DayPartDomain> dayPartDomainProvider;

    public Provider<LocaleDomain> localeDomainProvider;

    public Provider<ChannelMenuDomain> channelMenuDomainProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public BasketDomain get() {
        // Java evaluates arguments left to right. So the basket repository is fetched first and
        // the shared preferences last, and an exception from one provider stops the providers
        // after it from being called.
        return newInstance(basketRepositoryProvider.get(), orderRestaurantRepoProvider.get(), dayPartDomainProvider.get(), localeDomainProvider.get(), channelMenuDomainProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * The parameter order matches provideBasketDomain() exactly, so callers that build the
     * dependencies themselves can bypass the providers.
     */
    public static BasketDomain newInstance(BasketRepositoryV2 basketRepository, OrderRestaurantRepo orderRestaurantRepo, DayPartDomain dayPartDomain, LocaleDomain localeDomain, ChannelMenuDomain channelMenuDomain, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBasketDomain(basketRepository, orderRestaurantRepo, dayPartDomain, localeDomain, channelMenuDomain, sharedPreferences));
    }
}
