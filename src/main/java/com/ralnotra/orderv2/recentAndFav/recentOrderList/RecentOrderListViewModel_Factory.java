/*
 * Builds RecentOrderListViewModel for Dagger. get() takes one value from each of the three
 * providers and passes them to the static newInstance, which calls the constructor with the use
 * case, then the basket domain, then the outage domain. No constructor sets the public provider
 * fields, so they must be assigned before get() runs.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList;

import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.orders.OutageDomain;
import com.ralnotra.usecase.orders.GetRecentOrdersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentOrderListViewModel_Factory implements Factory<RecentOrderListViewModel> {
    public Provider<GetRecentOrdersUseCase> getRecentOrdersUseCaseProvider;

    public Provider<BasketDomain> basketDomainProvider;

    public Provider<OutageDomain> outageDomainProvider;

    @Override
    public RecentOrderListViewModel get() {
        return newInstance(getRecentOrdersUseCaseProvider.get(), basketDomainProvider.get(), outageDomainProvider.get());
    }

    /**
     * Callers that already hold the three dependencies can build the view model without providers.
     */
    public static RecentOrderListViewModel newInstance(
            GetRecentOrdersUseCase getRecentOrdersUseCase, BasketDomain basketDomain,
            OutageDomain outageDomain) {
        return new RecentOrderListViewModel(getRecentOrdersUseCase, basketDomain, outageDomain);
    }
}
