package com.ralnotra.androidsdk.ordering.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.ordering.network.model.catalog.PaymentMethod;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The interface Ordering request.
 */
public interface OrderingRequest {

    /**
     * Store menu categories without supplying the store id, based on user's current location.
     *
     * @param forceFresh Whether to use cache or call API
     * @return Single emitting an array of {@link MenuCategory} objects as a result of the request
     */
    @NonNull
    Single<List<MenuCategory>> getMenuCategories(boolean forceFresh);

    /**
     * Fetch DecisionYield information for the given values.
     *
     * @param userId       the user id
     * @param storeId      the store id
     * @param channel      the channel
     * @param languageCode the language code
     * @param key          the key
     * @return Single emitting a list of {@link DecisionYieldResponseInfo} objects
     */
    @NonNull
    Single<List<DecisionYieldResponseInfo>> getDecisionYieldInfo(String userId, long storeId, String channel, String languageCode, @Nonnull String key);

    /**
     * Store menu categories for a given store and order flag.
     *
     * @param storeId   the store id
     * @param orderFlag the order flag
     * @param useCache  the use cache
     * @return the menu categories for store
     */
    @NonNull
    Single<List<MenuCategory>> getMenuCategoriesForStore(int storeId, boolean useCache, int orderFlag);

    /**
     * Store menu category with associated products.
     *
     * @param categoryCode the category code
     * @return A category observable emitting a {@link MenuCategory}
     */
    @NonNull
    Single<MenuCategory> getMenuCategoryByCode(int categoryCode);

    /**
     * Store menu category with associated products.
     *
     * @param categoryId the category id
     * @param marketCode the market code
     * @return A category observable emitting a {@link MenuCategory}
     */
    @NonNull
    Single<MenuCategory> getCategoryWithProducts(int categoryId, boolean marketCode);

    /**
     * Get the  details of a menu category.
     *
     * @param categoryId the category id
     * @param forceFresh whether to use cache or call API
     * @return A single emitting a {@link MenuCategory}
     */
    @NonNull
    Single<MenuCategory> getMenuCategory(int categoryId, boolean forceFresh);


    /**
     * Retrieves a menu category.
     *
     * @param categoryId the category id
     * @return A Single containing the menu category
     */
    @NonNull
    Single<MenuCategory> getMenuCategoryDetails(int categoryId);

    /**
     * Market configuration represents by {@link MarketConfiguration}
     *
     * @return A Single emitting the market configuration. See {@link MarketConfiguration} for more information.
     */
    @NonNull
    Single<MarketConfiguration> getMarketConfiguration();


    /**
     * Retrieves a list containing all the menu categories for a determined menu type.
     *
     * @param menuTypeInfo    {@link MenuType} used to load the categories
     * @param configurationId {@link MarketConfiguration}
     * @return A Single containing the list of the menu categories
     */
    @NonNull
    Single<List<MenuCategory>> getMenuCategoryList(int menuTypeInfo, boolean configurationId);

    /**
     * Retrieves the list of the supported payment methods.
     *
     * @return A Single containing the list of the supported payment types
     */
    @NonNull Single<List<PaymentMethod>> getPaymentMethods();


    /**
     * Apply the customizations for a given product.
     *
     * @param productId     is the id of the product
     * @param forceFresh    whether to use cache or call API
     * @param customization is the list of customizations
     * @param extrasList    List of extras
     * @return A Single emitting a boolean flag: true if customization is successful and false if not.
     */
    @NonNull
    Single<Boolean> submitCustomization(long productId, boolean forceFresh,
                                        @Nullable List<Map<String, ?>> customization,
                                        @Nullable List<String> extrasList);

    /**
     * Apply the promotions available for a given product.
     *
     * @param productId  is the id of the product
     * @param customCode is the list custom codes for the product
     * @return The Single object containing the status of the promotion code apply operation:
     * true if promotional is successful and false if not.
     */
    @NonNull
    Single<Boolean> applyPromotions(long productId, @Nullable List<String> customCode);


    /**
     * Returns a list containing all the supported order types.
     *
     * @return A Single emitting a list list containing all the order types.
     */
    @NonNull
    Single<List<MenuType>> getMenuTypes();


    /**
     * Check whether the store is available or not.
     *
     * @param storeId The storeId of the store to check.
     * @return A Single object representing the availability of the store.
     */
    @NonNull Single<Boolean> checkStoreAvailability(long storeId);


}
