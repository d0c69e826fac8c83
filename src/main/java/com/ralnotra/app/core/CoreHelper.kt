/*
 * Wires the app's module implementations into the shared DataSourceHelper registry and reports
 * each setup step to telemetry. initialize, the only instance method, registers 37 helper and
 * interactor instances in one pass. The energy calculators, the product price interactor and the
 * address formatter are set by three separate static methods that initialize does not call, so a
 * caller has to run each of them itself. Every entry point builds a join point from a static part
 * prepared in the companion. It then goes through a trace function that does the work first and
 * reports to the GTManager afterwards, when one exists, with a null result.
 */
package com.ralnotra.app.core

import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.AccountFavoriteImplementation
import com.ralnotra.account.util.AccountProfileImplementation
import com.ralnotra.account.util.CloudPushHelperImplementation
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.DynamicMenuInterfaceImpl
import com.ralnotra.app.formatter.AddressFormatterHelper
import com.ralnotra.app.order.nutrition.EnergyModuleManager
import com.ralnotra.delivery.util.DeliveryModuleImplementation
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.util.HomeDashboardHeroInteractorImpl
import com.ralnotra.homedashboard.util.HomeDashboardModuleImpl
import com.ralnotra.homedashboard.util.HomeHelperImplementation
import com.ralnotra.homedashboard.util.PromoHelperImplementation
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyImplementation
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.middleware.datasource.NotificationCenterDataImpl
import com.ralnotra.nutrition.helpers.NutritionModuleImplementation
import com.ralnotra.offer.presenter.DealFilterInterfaceImpl
import com.ralnotra.offer.slpoffers.NoThankYouPresenterImpl
import com.ralnotra.offer.slpoffers.SlpOfferPresenterImpl
import com.ralnotra.offer.util.DealModuleImplementation
import com.ralnotra.offer.util.MonopolyGamingInteractorImpl
import com.ralnotra.oneappdelivery.util.OneAppDeliveryModuleImplementation
import com.ralnotra.order.datasource.DaypartManagerDataSourceInteractorImpl
import com.ralnotra.order.datasource.OrderingDataSourceInteractorImpl
import com.ralnotra.order.util.BasketHelperModuleImplementation
import com.ralnotra.order.util.DeliveryRouteHelper
import com.ralnotra.order.util.FoundationalOrderManagerHelperImpl
import com.ralnotra.order.util.OrderModuleImplementation
import com.ralnotra.order.util.OrderingManagerHelperImplementation
import com.ralnotra.order.util.ProductHelperImplementation
import com.ralnotra.order.util.PromotionHelperImplementation
import com.ralnotra.order.util.StoreHelperImplementation
import com.ralnotra.orderv2.datasource.Order2ManagerDataSourceInteractorImpl
import com.ralnotra.payments.PaymentModuleImplementation
import com.ralnotra.restaurant.datasource.RestaurantDataSourceInteractorImpl
import com.ralnotra.restaurant.datasource.RestaurantSDKDataSourceInteractorImpl
import com.ralnotra.restaurant.helpers.RestaurantModuleImplementation
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Open, with an open initialize, so a subclass may register a different set of helpers.
 */
open class CoreHelper {
    companion object {
        /**
         * Static parts for initialize and the three static setup methods. They are filled by the
         * companion init on first use of the companion, before any of them is read.
         */
        lateinit var initializeJoinPoint: JoinPoint.StaticPart
        lateinit var initEnergyProvidersJoinPoint: JoinPoint.StaticPart
        lateinit var initProductPriceProvidersJoinPoint: JoinPoint.StaticPart
        lateinit var initStoreAddressFormatterJoinPoint: JoinPoint.StaticPart

        init {
            CoreHelper.`initJoinPoints`()
        }

        // Static join points of the methods traced by the logging aspect
        @JvmStatic
        fun `initJoinPoints`() {
            // Same Factory pattern as in ActivityFactoryImplementation, with one static part per
            // traced method.
            var `factory`: Factory = Factory("CoreHelper.java", CoreHelper::class.java)
            CoreHelper.initializeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initialize", "com.ralnotra.app.core.CoreHelper", "", "", "", "void"), 52)
            CoreHelper.initEnergyProvidersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "initEnergyProviders", "com.ralnotra.app.core.CoreHelper", "", "", "", "void"), 95)
            CoreHelper.initProductPriceProvidersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "initProductPriceProviders", "com.ralnotra.app.core.CoreHelper", "", "", "", "void"), 105)
            CoreHelper.initStoreAddressFormatterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "initStoreAddressFormatter", "com.ralnotra.app.core.CoreHelper", "", "", "", "void"), 112)
        }

        @JvmStatic
        fun initEnergyProviders() {
            // A static method has no receiver, so both the this and target of the join point are
            // null.
            var `thisJoinPoint`: JoinPoint = Factory.makeJP(CoreHelper.initEnergyProvidersJoinPoint, null, null)
            CoreHelper.traceEnergyCalculators(`thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint)
        }

        /**
         * Wrapper shared in shape by all four traces here. It runs the setter, then reports.
         */
        @JvmStatic
        fun `traceEnergyCalculators`(`thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            // The work runs before telemetry. If a setter throws, the exception reaches the caller
            // and no report is made.
            CoreHelper.setEnergyCalculators(`joinPoint`)
            // The traced methods return nothing, so the result reported and returned is always
            // null.
            var `result`: Any? = null
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        /**
         * Hands each energy calculator from EnergyModuleManager to DataSourceHelper, where other
         * code reads it. Only initEnergyProviders leads here.
         */
        @JvmStatic
        fun setEnergyCalculators(`thisJoinPoint`: JoinPoint) {
            DataSourceHelper.setRangeEnergyCalculator(EnergyModuleManager.getRangeEnergyCalculator())
            DataSourceHelper.setVariableEnergyCalculator(EnergyModuleManager.getVariableEnergyCalculator())
            DataSourceHelper.setAddsEnergyCalculator(EnergyModuleManager.getAddsEnergyCalculator())
            DataSourceHelper.setEnergyCalculatorProvider(EnergyModuleManager.getEnergyCalculatorProvider())
        }

        @JvmStatic
        fun initProductPriceProviders() {
            var `thisJoinPoint`: JoinPoint = Factory.makeJP(CoreHelper.initProductPriceProvidersJoinPoint, null, null)
            CoreHelper.traceProductPriceInteractor(`thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint)
        }

        /**
         * Same wrapping as traceEnergyCalculators, around the price interactor setup.
         */
        @JvmStatic
        fun `traceProductPriceInteractor`(`thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            CoreHelper.setProductPriceInteractor(`joinPoint`)
            var `result`: Any? = null
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        @JvmStatic
        fun setProductPriceInteractor(`thisJoinPoint`: JoinPoint) {
            // ProductPriceModuleManager reads the configured class name at this moment, so the
            // configuration present when initProductPriceProviders runs decides which interactor
            // is stored. With no usable name, the default ProductPriceProvider is stored.
            DataSourceHelper.setProductPriceInteractor(ProductPriceModuleManager.getProductPriceProvider())
        }

        @JvmStatic
        fun initStoreAddressFormatter() {
            var `thisJoinPoint`: JoinPoint = Factory.makeJP(CoreHelper.initStoreAddressFormatterJoinPoint, null, null)
            CoreHelper.traceAddressFormatter(`thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint)
        }

        /**
         * Same wrapping, around the address formatter setup.
         */
        @JvmStatic
        fun `traceAddressFormatter`(`thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            CoreHelper.setAddressFormatter(`joinPoint`)
            var `result`: Any? = null
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        @JvmStatic
        fun setAddressFormatter(`thisJoinPoint`: JoinPoint) {
            // Stores the formatter supplied by AddressFormatterHelper. Only
            // initStoreAddressFormatter leads here.
            DataSourceHelper.setAddressFormatter(AddressFormatterHelper.getAddressFormatter())
        }

        /**
         * Each call creates new instances and passes them to the setters.
         * ActivityFactoryImplementation reads the home dashboard helper and the route helper only
         * when a screen is requested, not when it is built. So registering the factory before them
         * here does no harm.
         */
        @JvmStatic
        fun registerHelpers(`coreHelperImplementation`: CoreHelper, `thisJoinPoint`: JoinPoint) {
            // The ActivityFactory that the rest of the app uses to turn type keys into screens.
            DataSourceHelper.setActivityFactory(ActivityFactoryImplementation())
            DataSourceHelper.setOrderModuleInteractor(OrderModuleImplementation())
            DataSourceHelper.setStoreHelper(StoreHelperImplementation())
            DataSourceHelper.setHomeHelper(HomeHelperImplementation())
            // Its getHomeDashboardClass decides what the HOME key opens; a null answer there means
            // HomeDashboardActivity.
            DataSourceHelper.setHomeDashboardHelper(HomeDashboardModuleImpl())
            DataSourceHelper.setHomeDashboardHeroInteractor(HomeDashboardHeroInteractorImpl())
            DataSourceHelper.setOrderingManagerHelper(OrderingManagerHelperImplementation())
            DataSourceHelper.setNotificationCenterDataSource(NotificationCenterDataImpl())
            DataSourceHelper.setFoundationalOrderManagerHelper(FoundationalOrderManagerHelperImpl())
            DataSourceHelper.setPromotionHelper(PromotionHelperImplementation())
            DataSourceHelper.setPromoHelper(PromoHelperImplementation())
            DataSourceHelper.setDealModuleInteractor(DealModuleImplementation())
            DataSourceHelper.setDeliveryModuleInteractor(DeliveryModuleImplementation())
            DataSourceHelper.setOneAppDeliveryModuleInteractor(OneAppDeliveryModuleImplementation())
            DataSourceHelper.setProductHelper(ProductHelperImplementation())
            DataSourceHelper.setNutritionModuleInteractor(NutritionModuleImplementation())
            DataSourceHelper.setRestaurantModuleInteractor(RestaurantModuleImplementation())
            DataSourceHelper.setAccountFavoriteInteractor(AccountFavoriteImplementation())
            DataSourceHelper.setAccountProfileInteractor(AccountProfileImplementation())
            DataSourceHelper.setPaymentModuleInteractor(PaymentModuleImplementation())
            DataSourceHelper.setAccountAuthenticationInteractor(AccountAuthenticatorImplementation())
            DataSourceHelper.setCloudPushHelperInteractor(CloudPushHelperImplementation())
            DataSourceHelper.setRestaurantFactory(RestaurantFactoryImplementation())
            DataSourceHelper.setSlpOfferPresenter(SlpOfferPresenterImpl())
            DataSourceHelper.setBasketHelperModuleInteractor(BasketHelperModuleImplementation())
            DataSourceHelper.setNoThankYouPresenter(NoThankYouPresenterImpl())
            DataSourceHelper.setDealFilterInterface(DealFilterInterfaceImpl())
            DataSourceHelper.setDynamicMenuInterface(DynamicMenuInterfaceImpl())
            DataSourceHelper.setRestaurantDataSourceInteractor(RestaurantDataSourceInteractorImpl())
            DataSourceHelper.setRestaurantSDKDataSourceInteractor(RestaurantSDKDataSourceInteractorImpl())
            // The route helper supplies the classes for the DELIVERY and UBER_ADDRESS_ENTRY keys
            // of ActivityFactoryImplementation.
            DataSourceHelper.setRouteHelper(DeliveryRouteHelper())
            DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
            DataSourceHelper.setOrderingDataSourceInteractor(OrderingDataSourceInteractorImpl())
            DataSourceHelper.setDealLoyaltyModuleInteractor(DealsLoyaltyImplementation())
            DataSourceHelper.setMonopolyGamingInteractor(MonopolyGamingInteractorImpl())
            DataSourceHelper.setDaypartManagerInteractor(DaypartManagerDataSourceInteractorImpl())
            DataSourceHelper.setOrder2ManagerDataSourceInteractor(Order2ManagerDataSourceInteractorImpl())
        }

        /**
         * Wrapper for initialize. It registers every helper, then reports a null result to the
         * GTManager if one is present.
         */
        @JvmStatic
        fun `traceRegisterHelpers`(`coreHelperImplementation`: CoreHelper,
                `thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            CoreHelper.registerHelpers(`coreHelperImplementation`, `joinPoint`)
            var `result`: Any? = null
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }
    }

    /**
     * Must run before any ActivityFactory lookup of HOME, DELIVERY or UBER_ADDRESS_ENTRY, since
     * those read helpers registered here. A subclass that overrides it replaces the whole
     * registration unless it calls super.
     */
    public open fun initialize() {
        var `coreHelperImplementation`: CoreHelper = this
        var `thisJoinPoint`: JoinPoint = Factory.makeJP(CoreHelper.initializeJoinPoint, `coreHelperImplementation`, `coreHelperImplementation`)
        // Passes this instance along, although registerHelpers works only through
        // DataSourceHelper.
        CoreHelper.traceRegisterHelpers(`coreHelperImplementation`, `thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint)
    }
}
