/*
 * Holds one static slot per module interface. Each slot has a setter that overwrites it and a
 * getter that returns the same reference, so the module that registers an implementation and the
 * code that uses it share that one object. Nothing is created or checked here: a later setter call
 * replaces the slot for every later read, and a null argument empties it again. Most getter names
 * match their setters, but a few do not, such as getAccountAuthenticatorInterface and
 * getBasketHelperInteractor, so trace callers by field rather than by name.
 */
package com.ralnotra.mcdcoreapp.common.model;

import com.ralnotra.mcdcoreapp.helper.interfaces.AccountAuthenticationInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.ActivityFactory;
import com.ralnotra.mcdcoreapp.helper.interfaces.AddressFormatterInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.BasketHelperModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.CloudPushHelperInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.DaypartManagerInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.DealFilterInterface;
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.DeliveryModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.DynamicMenuInterface;
import com.ralnotra.mcdcoreapp.helper.interfaces.FoundationalOrderManagerInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.HomeDashboardHeroInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.HomeDashboardModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.HomeHelperInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.LocalCacheManagerDataSource;
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.MonopolyGamingInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.NotificationCenterDataSource;
import com.ralnotra.mcdcoreapp.helper.interfaces.NutritionModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.OneAppDeliveryModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.Order2ManagerDataSourceInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingDataSourceInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.PaymentModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductHelperInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.PromoHelperInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.PromotionHelperInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantFactory;
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantModuleInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantSDKDataSourceInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.RouteHelper;
import com.ralnotra.mcdcoreapp.helper.interfaces.NoThankYouPresenter;
import com.ralnotra.mcdcoreapp.helper.interfaces.SlpOfferPresenter;
import com.ralnotra.mcdcoreapp.helper.interfaces.StoreHelperInteractor;

/**
 * The registry through which the app's modules reach each other: at start-up the Application
 * (CoreHelper.initialize) sets one implementation of each module interface here, and every caller
 * gets it back through the matching getter. A getter returns null until its setter has run.
 */
public final class DataSourceHelper {

    /**
     * Every slot is a static field, so it lives as long as the loaded class and is shared by all
     * code in the process. None is final, which is what lets the setters below replace it at any
     * time.
     */
    private static ActivityFactory activityFactory;
    /**
     * Ordering has several independent slots: this one, orderingManagerHelper,
     * foundationalOrderManagerHelper, and the ordering data source and order2 slots further down.
     * Each is set and read on its own, and none is derived from another.
     */
    private static OrderModuleInteractor orderModuleInteractor;
    /**
     * Typed StoreHelperInteractor, although the field and its accessors drop the Interactor
     * suffix; homeHelper, productHelper and the two promo slots follow the same naming.
     */
    private static StoreHelperInteractor storeHelper;
    private static HomeHelperInteractor homeHelper;
    /**
     * The dashboard module and its hero interactor are two slots with different interfaces;
     * registering one leaves the other null.
     */
    private static HomeDashboardModuleInteractor homeDashboardHelper;
    private static HomeDashboardHeroInteractor homeDashboardHeroInteractor;
    private static OrderingManagerInteractor orderingManagerHelper;
    private static NotificationCenterDataSource notificationCenterDataSource;
    private static FoundationalOrderManagerInteractor foundationalOrderManagerHelper;
    /**
     * promotionHelper and promoHelper are separate slots with separate interfaces. Setting one
     * leaves the other as it was, so code must read the slot whose interface it needs.
     */
    private static PromotionHelperInteractor promotionHelper;
    private static PromoHelperInteractor promoHelper;
    private static DealModuleInteractor dealModuleInteractor;
    /**
     * Delivery has two slots, this one and oneAppDeliveryModuleInteractor, each with its own
     * interface and its own setter.
     */
    private static DeliveryModuleInteractor deliveryModuleInteractor;
    private static ProductHelperInteractor productHelper;
    private static NutritionModuleInteractor nutritionModuleInteractor;
    private static OneAppDeliveryModuleInteractor oneAppDeliveryModuleInteractor;
    /**
     * Restaurant access is split over four slots: this module interactor, restaurantFactory, and
     * the data source and SDK data source slots. Each is filled by its own setter.
     */
    private static RestaurantModuleInteractor restaurantModuleInteractor;
    private static AccountFavoriteInteractor accountFavoriteInteractor;
    private static AccountProfileInteractor accountProfileInteractor;
    private static PaymentModuleInteractor paymentModuleInteractor;
    private static AccountAuthenticationInteractor accountAuthenticationInteractor;
    private static CloudPushHelperInteractor cloudPushHelperInteractor;
    private static RestaurantFactory restaurantFactory;
    /**
     * These two slots hold presenters rather than interactors, but they are registered and read
     * the same way as the rest.
     */
    private static SlpOfferPresenter slpOfferPresenter;
    private static NoThankYouPresenter noThankYouPresenter;
    /** The energy calculators the market configures (null when it names none). */
    private static Object rangeEnergyCalculator;
    /**
     * Like rangeEnergyCalculator, typed Object, so this class fixes no type for the value it
     * holds.
     */
    private static Object variableEnergyCalculator;
    private static Object addsEnergyCalculator;
    private static Object energyCalculatorProvider;
    /**
     * Filled by setBasketHelperModuleInteractor but read back through getBasketHelperInteractor.
     */
    private static BasketHelperModuleInteractor basketHelperModuleInteractor;
    private static DealFilterInterface dealFilterInterface;
    private static DynamicMenuInterface dynamicMenuInterface;
    private static RestaurantDataSourceInteractor restaurantDataSourceInteractor;
    private static RestaurantSDKDataSourceInteractor restaurantSDKDataSourceInteractor;
    private static RouteHelper routeHelper;
    private static LocalCacheManagerDataSource localCacheManagerDataSource;
    private static OrderingDataSourceInteractor orderingDataSourceInteractor;
    /**
     * The name speaks of deals, but the type is LoyaltyModuleInteractor; its setter and getter
     * keep the dealLoyalty name.
     */
    private static LoyaltyModuleInteractor dealLoyaltyModuleInteractor;
    private static Order2ManagerDataSourceInteractor order2ManagerDataSourceInteractor;
    private static MonopolyGamingInteractor monopolyGamingInteractor;
    private static DaypartManagerInteractor daypartManagerInteractor;
    private static ProductPriceInteractor productPriceInteractor;
    private static AddressFormatterInteractor addressFormatter;

    /**
     * Private, so the class can never be instantiated; every member is static and reached through
     * the class name.
     */
    private DataSourceHelper() {
    }

    /**
     * Stores the argument as given, with no null check and no guard against a second call.
     * Whatever was set last is what getActivityFactory returns.
     */
    public static void setActivityFactory(ActivityFactory activityFactory) {
        DataSourceHelper.activityFactory = activityFactory;
    }

    /**
     * Returns the stored reference, so every caller works with the same factory object, or gets
     * null if none is held.
     */
    public static ActivityFactory getActivityFactory() {
        return activityFactory;
    }

    /**
     * A second call replaces the interactor for all later reads. References that callers already
     * took still point at the old object.
     */
    public static void setOrderModuleInteractor(OrderModuleInteractor orderModuleInteractor) {
        DataSourceHelper.orderModuleInteractor = orderModuleInteractor;
    }

    /**
     * Gives null both before setOrderModuleInteractor runs and after it is passed null; nothing
     * here throws in either case.
     */
    public static OrderModuleInteractor getOrderModuleInteractor() {
        return orderModuleInteractor;
    }

    public static void setStoreHelper(StoreHelperInteractor storeHelper) {
        DataSourceHelper.storeHelper = storeHelper;
    }

    public static StoreHelperInteractor getStoreHelper() {
        return storeHelper;
    }

    public static void setHomeHelper(HomeHelperInteractor homeHelper) {
        DataSourceHelper.homeHelper = homeHelper;
    }

    public static HomeHelperInteractor getHomeHelper() {
        return homeHelper;
    }

    public static void setHomeDashboardHelper(HomeDashboardModuleInteractor homeDashboardHelper) {
        DataSourceHelper.homeDashboardHelper = homeDashboardHelper;
    }

    public static HomeDashboardModuleInteractor getHomeDashboardHelper() {
        return homeDashboardHelper;
    }

    /**
     * Kept apart from setHomeDashboardHelper, so both must be called for the dashboard and its
     * hero to be reachable.
     */
    public static void setHomeDashboardHeroInteractor(HomeDashboardHeroInteractor homeDashboardHeroInteractor) {
        DataSourceHelper.homeDashboardHeroInteractor = homeDashboardHeroInteractor;
    }

    public static HomeDashboardHeroInteractor getHomeDashboardHeroInteractor() {
        return homeDashboardHeroInteractor;
    }

    public static void setOrderingManagerHelper(OrderingManagerInteractor orderingManagerHelper) {
        DataSourceHelper.orderingManagerHelper = orderingManagerHelper;
    }

    public static OrderingManagerInteractor getOrderingManagerHelper() {
        return orderingManagerHelper;
    }

    public static void setNotificationCenterDataSource(NotificationCenterDataSource notificationCenterDataSource) {
        DataSourceHelper.notificationCenterDataSource = notificationCenterDataSource;
    }

    public static NotificationCenterDataSource getNotificationCenterDataSource() {
        return notificationCenterDataSource;
    }

    public static void setFoundationalOrderManagerHelper(FoundationalOrderManagerInteractor foundationalOrderManagerHelper) {
        DataSourceHelper.foundationalOrderManagerHelper = foundationalOrderManagerHelper;
    }

    public static FoundationalOrderManagerInteractor getFoundationalOrderManagerHelper() {
        return foundationalOrderManagerHelper;
    }

    /**
     * Fills only promotionHelper; getPromoHelper still returns whatever setPromoHelper last
     * stored.
     */
    public static void setPromotionHelper(PromotionHelperInteractor promotionHelper) {
        DataSourceHelper.promotionHelper = promotionHelper;
    }

    public static PromotionHelperInteractor getPromotionHelper() {
        return promotionHelper;
    }

    public static void setPromoHelper(PromoHelperInteractor promoHelper) {
        DataSourceHelper.promoHelper = promoHelper;
    }

    public static PromoHelperInteractor getPromoHelper() {
        return promoHelper;
    }

    public static void setDealModuleInteractor(DealModuleInteractor dealModuleInteractor) {
        DataSourceHelper.dealModuleInteractor = dealModuleInteractor;
    }

    public static DealModuleInteractor getDealModuleInteractor() {
        return dealModuleInteractor;
    }

    public static void setDeliveryModuleInteractor(DeliveryModuleInteractor deliveryModuleInteractor) {
        DataSourceHelper.deliveryModuleInteractor = deliveryModuleInteractor;
    }

    public static DeliveryModuleInteractor getDeliveryModuleInteractor() {
        return deliveryModuleInteractor;
    }

    public static void setProductHelper(ProductHelperInteractor productHelper) {
        DataSourceHelper.productHelper = productHelper;
    }

    public static ProductHelperInteractor getProductHelper() {
        return productHelper;
    }

    /**
     * This single setter feeds both getOneAppDeliveryModuleInteractor and
     * getOneApDeliveryModuleInteractor, because they read the same field.
     */
    public static void setOneAppDeliveryModuleInteractor(OneAppDeliveryModuleInteractor oneAppDeliveryModuleInteractor) {
        DataSourceHelper.oneAppDeliveryModuleInteractor = oneAppDeliveryModuleInteractor;
    }

    /**
     * Reads the same field as getOneApDeliveryModuleInteractor, so the two always return the same
     * value.
     */
    public static OneAppDeliveryModuleInteractor getOneAppDeliveryModuleInteractor() {
        return oneAppDeliveryModuleInteractor;
    }

    /**
     * The same interactor, under the name most callers use.
     */
    public static OneAppDeliveryModuleInteractor getOneApDeliveryModuleInteractor() {
        return oneAppDeliveryModuleInteractor;
    }

    public static void setNutritionModuleInteractor(NutritionModuleInteractor nutritionModuleInteractor) {
        DataSourceHelper.nutritionModuleInteractor = nutritionModuleInteractor;
    }

    public static NutritionModuleInteractor getNutritionModuleInteractor() {
        return nutritionModuleInteractor;
    }

    /**
     * Fills only the module slot; the factory, data source and SDK data source slots are
     * untouched.
     */
    public static void setRestaurantModuleInteractor(RestaurantModuleInteractor restaurantModuleInteractor) {
        DataSourceHelper.restaurantModuleInteractor = restaurantModuleInteractor;
    }

    public static RestaurantModuleInteractor getRestaurantModuleInteractor() {
        return restaurantModuleInteractor;
    }

    public static void setAccountFavoriteInteractor(AccountFavoriteInteractor accountFavoriteInteractor) {
        DataSourceHelper.accountFavoriteInteractor = accountFavoriteInteractor;
    }

    public static AccountFavoriteInteractor getAccountFavoriteInteractor() {
        return accountFavoriteInteractor;
    }

    public static void setAccountProfileInteractor(AccountProfileInteractor accountProfileInteractor) {
        DataSourceHelper.accountProfileInteractor = accountProfileInteractor;
    }

    public static AccountProfileInteractor getAccountProfileInteractor() {
        return accountProfileInteractor;
    }

    public static void setPaymentModuleInteractor(PaymentModuleInteractor paymentModuleInteractor) {
        DataSourceHelper.paymentModuleInteractor = paymentModuleInteractor;
    }

    public static PaymentModuleInteractor getPaymentModuleInteractor() {
        return paymentModuleInteractor;
    }

    public static void setAccountAuthenticationInteractor(AccountAuthenticationInteractor accountAuthenticationInteractor) {
        DataSourceHelper.accountAuthenticationInteractor = accountAuthenticationInteractor;
    }

    /**
     * Returns the slot filled by setAccountAuthenticationInteractor. The getter's name differs
     * from the setter's, so search by the field name when tracing its uses.
     */
    public static AccountAuthenticationInteractor getAccountAuthenticatorInterface() {
        return accountAuthenticationInteractor;
    }

    public static void setCloudPushHelperInteractor(CloudPushHelperInteractor cloudPushHelperInteractor) {
        DataSourceHelper.cloudPushHelperInteractor = cloudPushHelperInteractor;
    }

    /**
     * Returns the cloud push helper exactly as registered.
     */
    public static CloudPushHelperInteractor getCloudPushHelperInteractor() {
        return cloudPushHelperInteractor;
    }

    public static void setRestaurantFactory(RestaurantFactory restaurantFactory) {
        DataSourceHelper.restaurantFactory = restaurantFactory;
    }

    public static RestaurantFactory getRestaurantFactory() {
        return restaurantFactory;
    }

    public static void setSlpOfferPresenter(SlpOfferPresenter slpOfferPresenter) {
        DataSourceHelper.slpOfferPresenter = slpOfferPresenter;
    }

    public static SlpOfferPresenter getSlpOfferPresenter() {
        return slpOfferPresenter;
    }

    public static void setNoThankYouPresenter(NoThankYouPresenter noThankYouPresenter) {
        DataSourceHelper.noThankYouPresenter = noThankYouPresenter;
    }

    public static NoThankYouPresenter getNoThankYouPresenter() {
        return noThankYouPresenter;
    }

    /**
     * Any object is accepted, since the parameter is Object, and it replaces the previous
     * calculator without checking its type.
     */
    public static void setRangeEnergyCalculator(Object calculator) {
        rangeEnergyCalculator = calculator;
    }

    public static void setVariableEnergyCalculator(Object calculator) {
        variableEnergyCalculator = calculator;
    }

    public static void setAddsEnergyCalculator(Object calculator) {
        addsEnergyCalculator = calculator;
    }

    /**
     * The provider is its own slot; setting it sets none of the three calculators above.
     */
    public static void setEnergyCalculatorProvider(Object provider) {
        energyCalculatorProvider = provider;
    }

    public static void setBasketHelperModuleInteractor(BasketHelperModuleInteractor basketHelperModuleInteractor) {
        DataSourceHelper.basketHelperModuleInteractor = basketHelperModuleInteractor;
    }

    /**
     * The getter for the slot that setBasketHelperModuleInteractor fills; the names differ only by
     * the word Module.
     */
    public static BasketHelperModuleInteractor getBasketHelperInteractor() {
        return basketHelperModuleInteractor;
    }

    public static void setDealFilterInterface(DealFilterInterface dealFilterInterface) {
        DataSourceHelper.dealFilterInterface = dealFilterInterface;
    }

    public static DealFilterInterface getDealFilterInterface() {
        return dealFilterInterface;
    }

    public static void setDynamicMenuInterface(DynamicMenuInterface dynamicMenuInterface) {
        DataSourceHelper.dynamicMenuInterface = dynamicMenuInterface;
    }

    public static DynamicMenuInterface getDynamicMenuInterface() {
        return dynamicMenuInterface;
    }

    /**
     * Separate from the SDK data source slot below, so the two can hold different implementations
     * at the same time.
     */
    public static void setRestaurantDataSourceInteractor(RestaurantDataSourceInteractor restaurantDataSourceInteractor) {
        DataSourceHelper.restaurantDataSourceInteractor = restaurantDataSourceInteractor;
    }

    public static RestaurantDataSourceInteractor getRestaurantDataSourceInteractor() {
        return restaurantDataSourceInteractor;
    }

    public static void setRestaurantSDKDataSourceInteractor(RestaurantSDKDataSourceInteractor restaurantSDKDataSourceInteractor) {
        DataSourceHelper.restaurantSDKDataSourceInteractor = restaurantSDKDataSourceInteractor;
    }

    public static RestaurantSDKDataSourceInteractor getRestaurantSDKDataSourceInteractor() {
        return restaurantSDKDataSourceInteractor;
    }

    /**
     * Stores the route helper unchanged. Being static, it outlives any single activity until it is
     * replaced.
     */
    public static void setRouteHelper(RouteHelper routeHelper) {
        DataSourceHelper.routeHelper = routeHelper;
    }

    public static RouteHelper getRouteHelper() {
        return routeHelper;
    }

    public static void setLocalCacheManagerDataSource(LocalCacheManagerDataSource localCacheManagerDataSource) {
        DataSourceHelper.localCacheManagerDataSource = localCacheManagerDataSource;
    }

    public static LocalCacheManagerDataSource getLocalCacheManagerDataSource() {
        return localCacheManagerDataSource;
    }

    public static void setOrderingDataSourceInteractor(OrderingDataSourceInteractor orderingDataSourceInteractor) {
        DataSourceHelper.orderingDataSourceInteractor = orderingDataSourceInteractor;
    }

    public static OrderingDataSourceInteractor getOrderingDataSourceInteractor() {
        return orderingDataSourceInteractor;
    }

    /**
     * Stores the loyalty interactor under the dealLoyalty name; there is no separate plain loyalty
     * slot in this class.
     */
    public static void setDealLoyaltyModuleInteractor(LoyaltyModuleInteractor dealLoyaltyModuleInteractor) {
        DataSourceHelper.dealLoyaltyModuleInteractor = dealLoyaltyModuleInteractor;
    }

    public static LoyaltyModuleInteractor getDealLoyaltyModuleInteractor() {
        return dealLoyaltyModuleInteractor;
    }

    public static void setOrder2ManagerDataSourceInteractor(Order2ManagerDataSourceInteractor order2ManagerDataSourceInteractor) {
        DataSourceHelper.order2ManagerDataSourceInteractor = order2ManagerDataSourceInteractor;
    }

    public static Order2ManagerDataSourceInteractor getOrder2ManagerDataSourceInteractor() {
        return order2ManagerDataSourceInteractor;
    }

    public static void setMonopolyGamingInteractor(MonopolyGamingInteractor monopolyGamingInteractor) {
        DataSourceHelper.monopolyGamingInteractor = monopolyGamingInteractor;
    }

    /**
     * Returns null unless setMonopolyGamingInteractor has stored an implementation.
     */
    public static MonopolyGamingInteractor getMonopolyGamingInteractor() {
        return monopolyGamingInteractor;
    }

    public static void setDaypartManagerInteractor(DaypartManagerInteractor daypartManagerInteractor) {
        DataSourceHelper.daypartManagerInteractor = daypartManagerInteractor;
    }

    public static DaypartManagerInteractor getDaypartManagerInteractor() {
        return daypartManagerInteractor;
    }

    public static void setProductPriceInteractor(ProductPriceInteractor productPriceInteractor) {
        DataSourceHelper.productPriceInteractor = productPriceInteractor;
    }

    public static ProductPriceInteractor getProductPriceInteractor() {
        return productPriceInteractor;
    }

    public static void setAddressFormatter(AddressFormatterInteractor addressFormatter) {
        DataSourceHelper.addressFormatter = addressFormatter;
    }

    /**
     * Like every getter here, returns the stored reference itself and makes no copy.
     */
    public static AddressFormatterInteractor getAddressFormatter() {
        return addressFormatter;
    }

}
