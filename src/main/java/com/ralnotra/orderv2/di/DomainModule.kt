/*
 * Wires the domain layer into the app-wide Hilt graph by mapping each domain and repository
 * interface to an implementation and passing other bindings in as constructor arguments. The
 * providers feed one another. MenuDomain flows into RefreshChannelMenuUseCase and
 * ChannelMenuDomain, and ChannelMenuDomain in turn feeds the day-part, basket, favorite,
 * suggestion, sugar-tax and currency bindings. OrderRestaurantRepo wraps RestaurantManagerDomain
 * and reaches recent orders, baskets, order flow and PODSelectionDomain. Providers marked
 * @Singleton build one object per component, while the rest run again on each injection, and
 * several collaborators come from static accessors rather than from the graph.
 */
package com.ralnotra.orderv2.di

import android.content.Context
import android.content.SharedPreferences
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase
import com.ralnotra.androidsdk.channelmenu.network.internal.ChannelMenuAPIManager
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.domain.AppConfigurationDomain
import com.ralnotra.domain.AppConfigurationDomainImpl
import com.ralnotra.domain.CustomizationDomain
import com.ralnotra.domain.DeviceInfoDomain
import com.ralnotra.domain.FeeDomain
import com.ralnotra.domain.FeeDomainImpl
import com.ralnotra.domain.SugarTaxDomain
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.basket.BasketDomainImpl
import com.ralnotra.domain.basket.BasketRepositoryV2
import com.ralnotra.domain.basket.BasketRepositoryV2Impl
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomainImpl
import com.ralnotra.domain.fee.FeeRepo
import com.ralnotra.domain.fee.FeeRepoImpl
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowDomainImpl
import com.ralnotra.domain.flows.OrderFlowStateSaver
import com.ralnotra.domain.flows.PodSelectionLastOpenTimeSaver
import com.ralnotra.domain.flows.UserProvidedDataSaver
import com.ralnotra.domain.helpers.LocaleDomain
import com.ralnotra.domain.helpers.LocaleDomainImpl
import com.ralnotra.domain.helpers.LoyaltyDomain
import com.ralnotra.domain.helpers.LoyaltyDomainImpl
import com.ralnotra.domain.helpers.ProfileDomain
import com.ralnotra.domain.helpers.ProfileDomainImpl
import com.ralnotra.domain.orders.CartItemDomain
import com.ralnotra.domain.orders.CartItemDomainImpl
import com.ralnotra.domain.orders.FavoriteDomain
import com.ralnotra.domain.orders.FavoriteDomainImpl
import com.ralnotra.domain.orders.OfferRepository
import com.ralnotra.domain.orders.OfferRepositoryImpl
import com.ralnotra.domain.orders.OrderDomain
import com.ralnotra.domain.orders.OrderDomainImpl
import com.ralnotra.domain.orders.PODSelectionDomain
import com.ralnotra.domain.orders.PODSelectionDomainImpl
import com.ralnotra.domain.orders.RecentOrdersDomain
import com.ralnotra.domain.orders.RecentOrdersDomainImpl
import com.ralnotra.domain.orders.RestaurantDomain
import com.ralnotra.domain.orders.RestaurantDomainImpl
import com.ralnotra.domain.orders.SuggestionDomain
import com.ralnotra.domain.orders.SuggestionDomainImpl
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.domain.orders.ThankYouCardDomainImpl
import com.ralnotra.domain.payments.PaymentDomain
import com.ralnotra.domain.payments.PaymentDomainImpl
import com.ralnotra.domain.price.CurrencyFormatterDomain
import com.ralnotra.domain.price.MenuPriceCalculator
import com.ralnotra.javascript.JavaScriptEvaluatorImpl
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerManager
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.multiplatform.data.MenuDomain
import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.orderv2.customization.ProductCustomizationAdapter
import com.ralnotra.utils.DateTimeHelperImpl
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.DayPartDomainImpl
import com.ralnotra.utils.DayPartManager
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.OrderRestaurantRepoImpl
import com.ralnotra.utils.RestaurantManagerDomain
import com.ralnotra.utils.RestaurantManagerDomainImpl
import com.ralnotra.utils.TimeHelperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.text.NumberFormat
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DomainModule {

    /**
     * Unscoped, so each injection builds a new RecentOrdersDomainImpl. Its ChannelMenuDomain and
     * CartItemDomain are also unscoped and rebuilt with it, while OrderRestaurantRepo is the
     * shared singleton.
     */
    @Provides
    fun provideRecentOrdersDomain(
        ordersManager: OrdersManager,
        channelMenuDomain: ChannelMenuDomain,
        cartItemDomain: CartItemDomain,
        orderRestaurantRepo: OrderRestaurantRepo,
    ): RecentOrdersDomain {
        return RecentOrdersDomainImpl(
            ordersManager = ordersManager,
            channelMenuDomain = channelMenuDomain,
            cartItemDomain = cartItemDomain,
            orderRestaurantRepo = orderRestaurantRepo
        )
    }

    @Provides
    fun provideRestaurantDomain(): RestaurantDomain {
        return RestaurantDomainImpl()
    }

    @Provides
    fun provideSugarTaxDomain(
        channelMenuDomain: ChannelMenuDomain,
        restaurantRepo: OrderRestaurantRepo,
        @ApplicationContext context: Context,
    ): SugarTaxDomain {
        // The disclaimer manager and currency formatter come from static accessors, not the graph.
        // Because this provider is unscoped, they are looked up again on every injection, so a
        // later injection sees whatever configuration is current at that time.
        val sugarDisclaimerManager = SugarDisclaimerManager.getInstance()
        val currencyFormatter: NumberFormat =
            AppConfigurationManager.getConfiguration().getCurrencyFormatter()
        // The evaluator is fetched directly through JavaScriptEvaluatorImpl.getInstance with the
        // application context rather than taken from the JavaScriptEvaluator binding, although
        // that binding makes the same call.
        return SugarTaxDomain(
            context,
            channelMenuDomain,
            restaurantRepo,
            sugarDisclaimerManager,
            currencyFormatter,
            JavaScriptEvaluatorImpl.getInstance(context))
    }

    @Provides
    fun providePodSelectionLastOpenTimeSaver(
        @ApplicationContext context: Context,
    ): PodSelectionLastOpenTimeSaver {
        return PodSelectionLastOpenTimeSaver(context)
    }

    @Provides
    @Singleton
    fun provideThankYouCardDomain(): ThankYouCardDomain {
        return ThankYouCardDomainImpl()
    }

    @Provides
    fun provideProfileDomain(): ProfileDomain {
        return ProfileDomainImpl()
    }

    @Provides
    fun provideProductCustomizationAdapter(
        @ApplicationContext context: Context,
    ): ProductCustomizationAdapter {
        return ProductCustomizationAdapter(context.resources)
    }

    @Provides
    fun provideAppConfigurationDomain(): AppConfigurationDomain {
        return AppConfigurationDomainImpl()
    }

    @Provides
    @Named
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Renaming this file would leave values already written under the old name unread, and
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("com.mcd", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideBasketDomain(
        basketRepositoryV2: BasketRepositoryV2,
        orderRestaurantRepo: OrderRestaurantRepo,
        dayPartDomain: DayPartDomain,
        localeDomain: LocaleDomain,
        channelMenuDomain: ChannelMenuDomain,
        @Named preferences: SharedPreferences,
    ): BasketDomain {
        // Arguments are positional, and channelMenuDomain is passed before localeDomain, the
        // reverse of this method's parameter order, so any reordering must follow the
        // BasketDomainImpl constructor.
        return BasketDomainImpl(
            basketRepositoryV2,
            orderRestaurantRepo,
            dayPartDomain,
            channelMenuDomain,
            localeDomain,
            preferences
        )
    }

    @Provides
    fun provideBasketRepositoryV2(): BasketRepositoryV2 {
        return BasketRepositoryV2Impl()
    }

    @Provides
    fun provideCartItemDomain(): CartItemDomain {
        return CartItemDomainImpl()
    }

    /**
     * Singleton, so every ChannelMenuDomain built by the unscoped provider below shares this one
     * use case and, through it, the single ChannelMenuAPIManager.
     */
    @Provides
    @Singleton
    fun provideRefreshChannelMenuUseCase(
        apiManager: ChannelMenuAPIManager,
        menuDomain: MenuDomain,
    ): RefreshChannelMenuUseCase {
        return RefreshChannelMenuUseCase(apiManager, menuDomain)
    }

    @Provides
    @Singleton
    fun provideChannelMenuAPIManager(): ChannelMenuAPIManager {
        return ChannelMenuAPIManager()
    }

    /**
     * Unscoped, so each consumer (basket, day part, favorites, suggestions, sugar tax, currency
     * formatter and the outage filter) gets its own ChannelMenuDomainImpl, yet all of them are
     * built over the same RefreshChannelMenuUseCase and preferences instance.
     */
    @Provides
    fun provideChannelMenuDomain(
        menuDomain: MenuDomain,
        refreshChannelMenuUseCase: RefreshChannelMenuUseCase,
        @Named preferences: SharedPreferences,
    ): ChannelMenuDomain {
        return ChannelMenuDomainImpl(menuDomain, refreshChannelMenuUseCase, preferences)
    }

    @Provides
    fun provideCurrencyFormatterDomain(menu: ChannelMenuDomain): CurrencyFormatterDomain {
        return CurrencyFormatterDomain(menu)
    }

    @Provides
    @Singleton
    fun provideCustomizationDomain(): CustomizationDomain {
        return CustomizationDomain()
    }

    @Provides
    fun provideDayPartDomain(
        menuDomain: ChannelMenuDomain,
        dayPartManager: DayPartManager,
    ): DayPartDomain {
        return DayPartDomainImpl(menuDomain, dayPartManager)
    }

    /**
     * The time helpers are created inline rather than injected, so each DayPartManager gets fresh
     * helper objects.
     */
    @Provides
    fun provideDayPartManager(): DayPartManager {
        return DayPartManager(TimeHelperImpl(), DateTimeHelperImpl())
    }

    @Provides
    fun provideFavoriteDomain(
        channelMenuDomain: ChannelMenuDomain,
        orderRestaurantRepo: OrderRestaurantRepo,
    ): FavoriteDomain {
        return FavoriteDomainImpl(channelMenuDomain, orderRestaurantRepo)
    }

    @Provides
    fun provideFeeDomain(): FeeDomain {
        return FeeDomainImpl()
    }

    @Provides
    fun provideFeeRepo(menuDomain: MenuDomain, localeDomain: LocaleDomain): FeeRepo {
        // localeDomain is passed first and menuDomain second, the reverse of this method's
        // parameter list.
        return FeeRepoImpl(localeDomain, menuDomain)
    }

    @Provides
    fun provideLocaleDomain(): LocaleDomain {
        return LocaleDomainImpl()
    }

    @Provides
    fun provideLoyaltyDomain(): LoyaltyDomain {
        return LoyaltyDomainImpl()
    }

    @Provides
    fun provideMenuPriceCalculator(@ApplicationContext context: Context): MenuPriceCalculator {
        return MenuPriceCalculator(JavaScriptEvaluatorImpl.getInstance(context))
    }

    /**
     * Hilt does not scope this binding, so whether ChannelMenuDomain, RefreshChannelMenuUseCase
     * and FeeRepo share one MenuDomain depends on getOrCreateInstance.
     */
    @Provides
    fun provideMenuDomain(): MenuDomain {
        return MenuDomainImpl.getOrCreateInstance()
    }

    @Provides
    fun provideOfferRepository(): OfferRepository {
        return OfferRepositoryImpl()
    }

    /**
     * All three collaborators come from static calls made at provision time rather than from the
     * graph, so replacing them means changing these calls.
     */
    @Provides
    fun provideOrderDomain(): OrderDomain {
        return OrderDomainImpl(
            accountRequest = AccountManager.createAccountRequest(),
            googlePayHelper = GooglePayHelper.getGooglePayHelper(),
            localCacheManager = LocalCacheManager.getSharedInstance()
        )
    }

    @Provides
    @Singleton
    fun provideOrderFlowDomain(
        orderRestaurantRepo: OrderRestaurantRepo,
        @ApplicationContext context: Context,
    ): OrderFlowDomain {
        // Because this binding is @Singleton, the apply block runs once. setAppName receives the
        // application name, with orEmpty turning a null into a non-null String, and then
        // restoreState is called. Both calls finish before Hilt hands the object to any consumer,
        // and both savers are built from the application context.
        return OrderFlowDomainImpl(
            OrderFlowStateSaver(
                context
            ), UserProvidedDataSaver(
                context
            ), orderRestaurantRepo
        ).apply {
            setAppName(DeviceInfoDomain.getApplicationName(context).orEmpty())
            restoreState()
        }
    }

    @Provides
    fun provideOrdersManager(): OrdersManager {
        return OrdersManager.getInstance()
    }

    /**
     * Singleton, so recent orders, basket, order flow, POD selection, favorites, sugar tax,
     * outages and the filter use case all share one OrderRestaurantRepo and, through it, one
     * RestaurantManagerDomain.
     */
    @Provides
    @Singleton
    fun provideOrderRestaurantRepo(restaurantManagerDomain: RestaurantManagerDomain): OrderRestaurantRepo {
        return OrderRestaurantRepoImpl(restaurantManagerDomain)
    }

    @Provides
    fun providePaymentDomain(): PaymentDomain {
        return PaymentDomainImpl()
    }

    @Provides
    fun providePODSelectionDomain(orderRestaurantRepo: OrderRestaurantRepo): PODSelectionDomain {
        return PODSelectionDomainImpl(orderRestaurantRepo)
    }

    @Provides
    @Singleton
    fun provideRestaurantManagerDomain(): RestaurantManagerDomain {
        return RestaurantManagerDomainImpl()
    }

    /**
     * Singleton, so the ChannelMenuDomain it receives is created once and kept for the component's
     * lifetime, even though that binding is otherwise unscoped.
     */
    @Provides
    @Singleton
    fun provideSuggestionDomain(
        channelMenuDomain: ChannelMenuDomain,
    ): SuggestionDomain {
        return SuggestionDomainImpl(channelMenuDomain)
    }
}
