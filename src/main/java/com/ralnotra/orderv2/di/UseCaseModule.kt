/*
 * Builds use cases for the app-wide graph, each wrapping domain bindings. The favorites,
 * recent-orders and suggestions providers pass their single domain straight into the use case. The
 * outage and day-part filter also takes OrderRestaurantRepo, DayPartDomain, ChannelMenuDomain and
 * a language. Every provider here is unscoped, so each injection creates a new use case.
 */
package com.ralnotra.orderv2.di

import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.FavoriteDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.domain.orders.RecentOrdersDomain
import com.ralnotra.domain.orders.SuggestionDomain
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.usecase.orders.FilterByOutageAndDayPartUseCase
import com.ralnotra.usecase.orders.GetFavoriteUseCase
import com.ralnotra.usecase.orders.GetRecentOrdersUseCase
import com.ralnotra.usecase.orders.GetSuggestionsUseCase
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    @Provides
    fun provideFilterByOutageAndDayPartUseCase(
        outageDomain: OutageDomain,
        orderRestaurantRepo: OrderRestaurantRepo,
        dayPartDomain: DayPartDomain,
        channelMenuDomain: ChannelMenuDomain
    ): FilterByOutageAndDayPartUseCase {
        // The preferred language is read once here and fixed inside the use case, so a language
        // change reaches only use cases built after it.
        return FilterByOutageAndDayPartUseCase(
            outageDomain,
            orderRestaurantRepo,
            dayPartDomain,
            channelMenuDomain,
            AppCoreUtilsExtended.getPreferredLanguage()
        )
    }

    @Provides
    fun provideGetFavoriteUseCase(
        favoriteDomain: FavoriteDomain
    ): GetFavoriteUseCase {
        return GetFavoriteUseCase(favoriteDomain)
    }

    @Provides
    fun provideGetRecentOrdersUseCase(
        recentOrdersDomain: RecentOrdersDomain
    ): GetRecentOrdersUseCase {
        return GetRecentOrdersUseCase(recentOrdersDomain)
    }

    @Provides
    fun provideGetSuggestionsUseCase(
        suggestionDomain: SuggestionDomain
    ): GetSuggestionsUseCase {
        return GetSuggestionsUseCase(suggestionDomain)
    }
}
