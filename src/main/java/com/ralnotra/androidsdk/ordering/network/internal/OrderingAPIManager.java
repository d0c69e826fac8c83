/*
 * Wraps catalog, menu, market-configuration, popularity and outage-product requests in RxJava
 * Singles. Each request method starts a telemetry metric, hands the work to a fetcher or
 * downloader object, ends the metric in doFinally and passes the Single to
 * McDHelper.switchThreadOnDemand. The convenience methods (menu types, payment methods, category
 * by code, customization) issue no requests of their own and route into a few core methods. A
 * restaurant catalog download is followed by compacting that store's product storage. A
 * MENU_UPDATE event on McDEventBus starts a partial re-download for the notified store through
 * checkStoreAvailability.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.internal.ProductRequestManager;
import com.ralnotra.androidsdk.ordering.network.factory.OrderingRequest;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.ordering.network.model.catalog.PaymentMethod;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;
import com.ralnotra.androidsdk.order_2_0.persistence.model.RestaurantCatalogInfo;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

/**
 * The OrderingAPIManager class implements the ordering API methods.
 * <p>
 * Asynchronous methods are implemented using RxJava
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OrderingAPIManager implements OrderingRequest {

    /**
     * Used as the log tag and as the owner name of every telemetry metric started here, including
     * those started from the static helpers.
     */
    private static final String TAG = "OrderingAPIManager";

    /**
     * Handles one MENU_UPDATE event by passing its payload, which must be a Long store id, to
     * checkStoreAvailability. The outcome is only logged: errors go to McDLog.error, and a store
     * with no stored catalog info logs a false response.
     */
    private void onMenuUpdated(final Object object) throws Exception {
        // A payload that is not a Long makes this cast throw before any request is built.
        checkStoreAvailability((Long) object)
                .subscribe(new McDObserver<Boolean>() {
            @Override
            public void onError(@NonNull McDException ex) {
                McDLog.error(TAG, "Error updating Menu post Notification", ex);
            }

            @Override
            public void onResponse(@NonNull Boolean object) {
                McDLog.debug(TAG, "Updated Menu post Notification " + object);
            }
        });
    }

    /**
     * Subscribes to menu update events once, refreshing the stored catalog of the notified store.
     */
    @SuppressLint("CheckResult")
    public void registerMenuUpdateListener() {
        // The hasSubject guard skips subscribing once the bus already holds a MENU_UPDATE subject,
        // so repeated registration does not add duplicate subscribers.
        if (!McDEventBus.getInstance().hasSubject("MENU_UPDATE")) {
            // The returned disposable is discarded, so nothing here ever unsubscribes this
            // listener.
            McDEventBus.getInstance().observe("MENU_UPDATE").subscribe(object -> onMenuUpdated(object));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<MarketConfiguration> getMarketConfiguration() {
        McDLog.debug(TAG, "getMarketConfiguration");
        // The metric is held in an AtomicReference so the doFinally lambda, which runs on success,
        // error or disposal, ends the same metric that was started here. The other request-issuing
        // methods below follow the same start-and-doFinally pattern.
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getMarketConfiguration", generatedId,
                "GetMarketConfiguration"));
        // The market code is read from the core configuration under "market". A missing entry
        // passes null to the fetcher, and a non-String value makes the cast throw before any
        // Single exists.
        String marketCode = (String) CoreManager.getConfiguration().get("market");
        return McDHelper.switchThreadOnDemand(new MarketConfigurationFetcher(marketCode, generatedId).fetch()
                .doFinally(() -> finishMarketConfigurationMetric(reference)));
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<List<MenuCategory>> getMenuCategories(final boolean isUserLoggedIn) {
        // Fixed code 0 is forwarded to getMenuCategoriesByType.
        return getMenuCategoriesByType(isUserLoggedIn, 0);
    }

    /**
     * @param isUserLoggedIn         Indicates whether user is loggedIn or not
     * @param menuTypeCategoryByCode pod type passed to the catalog fetcher
     * @return List of MenuCategory
     */
    @NonNull
    public Single<List<MenuCategory>> getMenuCategoriesByType(final boolean isUserLoggedIn,
                                                              final int menuTypeCategoryByCode) {
        McDLog.debug(TAG, "getMenuCategories");
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getMenuCategories", generatedId,
                "GetMenuCategories"));
        // The code goes into the MenuCatalogFetcher constructor slot that
        // getMenuCategoriesForStore fills with its pod type, not into a menu-type argument;
        // fetchMenuCategories takes none.
        Single<List<MenuCategory>> menuCategorySingle = new MenuCatalogFetcher(generatedId,
                menuTypeCategoryByCode, isUserLoggedIn).fetchMenuCategories().doFinally(() -> finishMenuCategoriesMetric(reference));
        return McDHelper.switchThreadOnDemand(menuCategorySingle);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<MenuCategory> getMenuCategory(final int menuCategoryCode,
                                                final boolean isAuthorised) {
        McDLog.debug(TAG, "getAnyCategoryById for " + menuCategoryCode);
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getAnyCategoryById", generatedId,
                "GetAnyMenuCategory"));
        // Single-category lookups use pod type 0 and the caller's authorisation flag.
        Single<MenuCategory> menuCategorySingle = new MenuCatalogFetcher(generatedId,
                0, isAuthorised).fetchAnyCategory(menuCategoryCode)
                .doFinally(() -> finishAnyCategoryMetric(reference));
        return McDHelper.switchThreadOnDemand(menuCategorySingle);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<MenuCategory> getMenuCategoryDetails(final int menuCategoryCode) {
        // Details are always fetched as an unauthorised lookup through getMenuCategory.
        return getMenuCategory(menuCategoryCode, false);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<MenuCategory> getCategoryWithProducts(final int menuCategoryCode,
                                                        final boolean isAuthorised) {
        McDLog.debug(TAG, "getMenuCategories for " + menuCategoryCode);
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getMenuCategoriesById", generatedId,
                "GetMenuCategories"));
        // The fetcher is set up as in getMenuCategory, but this calls fetchCategory instead of
        // fetchAnyCategory and records the metric as getMenuCategoriesById.
        Single<MenuCategory> menuCategorySingle = new MenuCatalogFetcher(generatedId,
                0, isAuthorised).fetchCategory(menuCategoryCode)
                .doFinally(() -> finishMenuCategoryByIdMetric(reference));
        return McDHelper.switchThreadOnDemand(menuCategorySingle);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<List<MenuCategory>> getMenuCategoriesForStore(final int menuTypeCategoryByCode,
                                                                final boolean isUserLoggedIn, final int storeTypePodType) {
        McDLog.debug(TAG, "getMenuCategories for menu type " + menuTypeCategoryByCode + " , pod type" + storeTypePodType);
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getMenuCategories-menuType", generatedId,
                "GetMenuCategories"));
        // The two codes travel separately: the pod type goes to the constructor and the menu type
        // to fetchMenuTypeCategories.
        Single<List<MenuCategory>> menuCategorySingle = new MenuCatalogFetcher(generatedId,
                storeTypePodType, isUserLoggedIn).fetchMenuTypeCategories(menuTypeCategoryByCode)
                .doFinally(() -> finishMenuTypeCategoriesMetric(reference));
        return McDHelper.switchThreadOnDemand(menuCategorySingle);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<List<DecisionYieldResponseInfo>> getDecisionYieldInfo(String screen,
                                                            long storeId, String rankedScoreComposite,
                                                            String rankedScoreBased, @Nonnull String ordersPerHour) {
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getDecisionYieldInfo", generatedId,
                "GetDecisionYieldInfo"));
        // GetPopularStatus is itself the Single, so doFinally chains directly onto it; all five
        // query values are passed through unchanged.
        Single<List<DecisionYieldResponseInfo>> popularStatusSingle = new GetPopularStatus(generatedId, screen,
                storeId, rankedScoreComposite, rankedScoreBased, ordersPerHour)
                .doFinally(() -> finishPopularStatusMetric(reference));
        return McDHelper.switchThreadOnDemand(popularStatusSingle);
    }

    @NonNull
    public final Single<Boolean> getRestaurantCatalog(final long storeId, final boolean userLoggedIn,
                                                 final boolean isPartial,
                                                 @Nullable final List<Map<String, ?>> offerIds,
                                                 @Nullable final List<String> productCodes) {
        McDLog.debug(TAG, "getRestaurantCatalog");
        // When the request is for a store other than ProductRequestManager's current one, this
        // first calls populateProducts on OrderingManager with null and 0, before the new catalog
        // is requested.
        if (storeId != ProductRequestManager.getCurrentStoreId()) {
            OrderingManager.getInstance().populateProducts(null, 0L);
        }
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "getRestaurantCatalog", generatedId,
                "GetRestaurantCatalog"));
        // The downloaded catalog list is mapped to a Boolean by compressRestaurantCatalog.
        // Subscribers therefore see true only for a non-empty list, and only after that store's
        // product storage has been compacted; an empty download emits false.
        Single<Boolean> catalogDownloader = new RestaurantCatalogDownloader(storeId, userLoggedIn, isPartial,
                offerIds, productCodes, generatedId)
                .map(catalogData -> compressRestaurantCatalog(generatedId, storeId, catalogData))
                .doFinally(() -> finishRestaurantCatalogMetric(reference));
        return McDHelper.switchThreadOnDemand(catalogDownloader);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<List<MenuCategory>> getMenuCategoryList(final int menuTypeCategoryByCode,
                                                          final boolean isUserLoggedIn) {
        // Store menus requested this way always use pod type 11 through getMenuCategoriesForStore.
        return getMenuCategoriesForStore(menuTypeCategoryByCode, isUserLoggedIn, 11);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<MenuCategory> getMenuCategoryByCode(int menuCategoryCode) {
        // Lookup by code is always unauthorised and goes through getCategoryWithProducts.
        return getCategoryWithProducts(menuCategoryCode, false);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<List<MenuType>> getMenuTypes() {
        // Menu types are read from a fresh market configuration request on each call. An empty
        // list becomes an error on the returned Single through getMenuTypesOrThrow.
        return getMarketConfiguration().map(configuration -> getMenuTypesOrThrow(configuration));
    }

    /**
     * Throws McDException -19005 when the configuration's menu type list is empty per
     * EmptyChecker. Because it runs inside map, the exception reaches subscribers as onError.
     */
    public static List getMenuTypesOrThrow(MarketConfiguration configuration) throws Exception {
        List<MenuType> menuTypes = configuration.getMenuTypes();
        if (EmptyChecker.isEmpty(menuTypes)) {
            throw new McDException(-19005);
        }
        return menuTypes;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<List<PaymentMethod>> getPaymentMethods() {
        // Payment methods follow the same path as menu types, with getPaymentMethodsOrThrow as the
        // mapper.
        return getMarketConfiguration().map(configuration -> getPaymentMethodsOrThrow(configuration));
    }

    /**
     * Throws McDException -19002 when the configuration's payment method list is empty per
     * EmptyChecker; inside map this surfaces as onError.
     */
    public static List getPaymentMethodsOrThrow(MarketConfiguration configuration) throws Exception {
        List<PaymentMethod> paymentMethods = configuration.getPaymentMethods();
        if (EmptyChecker.isEmpty(paymentMethods)) {
            throw new McDException(-19002);
        }
        return paymentMethods;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Single<Boolean> submitCustomization(final long storeId, boolean isUserLoggedIn,
                                               @Nullable final List<Map<String, ?>> offerIds,
                                               @Nullable List<String> productCodes) {
        // Runs a full, non-partial catalog download carrying the offer ids and product codes.
        // getRestaurantCatalog already applies switchThreadOnDemand, and it is applied again here.
        return McDHelper.switchThreadOnDemand(getRestaurantCatalog(storeId, isUserLoggedIn, false, offerIds, productCodes));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Single<Boolean> checkStoreAvailability(final long storeId) {
        // Scans every stored RestaurantCatalogInfo record for this store. The first match decides
        // the refresh; any later match is ignored.
        McDLog.debug(TAG, "updateRestaurantCatalog");
        StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        StorageCommon storage = storageManager.getStorage();
        List<RestaurantCatalogInfo> restaurantCatalogInfoList = PersistenceUtil.getAsRealmList
                (storage.query(RestaurantCatalogInfo.class).findAll());
        for (RestaurantCatalogInfo info : restaurantCatalogInfoList) {
            if (info.getRestaurantId() == storeId) {
                // The stored isDefault flag is reused as the logged-in flag of the partial
                // download.
                boolean userLoggedIn = info.isDefault();
                // Outage product codes are stored as one comma-separated string; for example,
                // "A,B" becomes the list [A, B]. An empty value leaves the list null, so the
                // partial download gets no product codes.
                final String productCodes = info.getOutageProductCodes();
                List<String> newProductCodes = null;
                if (EmptyChecker.isNotEmpty(productCodes)) {
                    newProductCodes = new ArrayList<>(Arrays.asList(productCodes.split(",")));
                }
                // The needed values are read into locals before storage closes. Storage is closed
                // on both the match and no-match paths before any Single is returned.
                storage.close();
                storageManager.close();
                return getRestaurantCatalog(storeId, userLoggedIn, true, null, newProductCodes);
            }
        }
        storage.close();
        storageManager.close();
        // With no stored catalog info for this store, nothing is downloaded and the result is
        // false.
        return Single.just(false);
    }

    @NonNull
    @Override
    public Single<Boolean> applyPromotions(final long storeId,
                                                                 @Nullable final List<String> productCodes) {
        McDLog.debug(TAG, "updateOutageProducts");
        final AtomicReference<TimeProfileMetric> reference = new AtomicReference<>();
        String generatedId = TelemetryManager.getInstance().generateId();
        reference.set(TelemetryManager.getInstance().startMetric(TAG,
                "updateOutageProducts", generatedId,
                "UpdateOutageProducts"));
        // Single.defer delays the storage update to subscription time. It then runs on whatever
        // scheduler switchThreadOnDemand leads to, and a thrown McDException reaches the
        // subscriber as onError instead of escaping this call.
        return McDHelper.switchThreadOnDemand(Single.defer(() -> updateCatalogInfo(storeId, productCodes))
                .doFinally(() -> finishOutageProductsMetric(reference)));
    }

    /**
     * Compacts the product storage of the given store and returns whether the downloaded catalog
     * list was non-empty. The compact result is only logged and does not change the return value:
     * a 3-entry catalog returns true and an empty one false, both after compaction.
     */
    public static Boolean compressRestaurantCatalog(final String generatedId, final long storeId,
                                                     final List catalog) throws Exception {
        TimeProfileMetric timeProfileMetric = TelemetryManager.getInstance().startMetric(
                TAG, "CompressRestaurantCatalog", generatedId,
                "GetRestaurantCatalog");
        StorageManager storageManager = OrderingManager.getInstance().getProductStorage(storeId);
        StorageCommon storage = storageManager.getStorage();
        McDLog.debug(TAG,"Compressed restaurant catalog - " + storage.compact());
        boolean isCompressed = !catalog.isEmpty();
        storage.close();
        storageManager.close();
        TelemetryManager.getInstance().endMetric(timeProfileMetric);
        return isCompressed;
    }

    /**
     * Finds the first stored catalog info for the store and hands the product codes to
     * CatalogInfoUpdater; a default catalog also triggers preCacheProducts. Storage is closed
     * before the not-found check, so McDException -19053 is thrown after cleanup.
     */
    private SingleSource<Boolean> updateCatalogInfo(long storeId, List<String> productCodes) throws Exception {
        StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        StorageCommon storage = storageManager.getStorage();
        boolean updated = false;
        final RestaurantCatalogInfo restaurantCatalogInfo = storage.query(RestaurantCatalogInfo.class)
                .equalTo("restaurantId", storeId)
                .findFirst();
        if (restaurantCatalogInfo != null) {
            new CatalogInfoUpdater(storeId, false).update(productCodes, restaurantCatalogInfo);
            updated = true;
            if (restaurantCatalogInfo.isDefault()) {
                preCacheProducts();
            }
        }
        storage.close();
        storageManager.close();
        if (!updated) {
            throw new McDException(-19053);
        }
        return Single.just(true);
    }

    public final void preCacheProducts() {
        // Runs cacheProducts on the io scheduler and returns at once; the outcome of the
        // Completable is not observed.
        Completable.fromAction(() -> cacheProducts()).subscribeOn
                (Schedulers.io()).subscribe();
    }

    /**
     * Calls clearProducts on OrderingManager, logging any failure as a warning instead of
     * rethrowing it. It then logs the elapsed time in microseconds; for example, 1500000 ns shows
     * as 1500µs.
     */
    public static void cacheProducts() throws Exception {
        McDLog.debug(TAG, "Start Caching Product");
        long nano = System.nanoTime();
        try {
            OrderingManager.getInstance().clearProducts();
        } catch (Exception e) {
            McDLog.warn(e);
        }
        McDLog.debug(TAG, "End Caching Product",
                TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nano) + "µs");
    }

    /**
     * Each finish helper below does the same thing: it ends the metric held by the reference that
     * the matching request method filled before building its Single.
     */
    public static void finishAnyCategoryMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishMarketConfigurationMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishMenuCategoriesMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishMenuCategoryByIdMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishMenuTypeCategoriesMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishRestaurantCatalogMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishOutageProductsMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }

    public static void finishPopularStatusMetric(AtomicReference<TimeProfileMetric> reference) throws Exception {
        TelemetryManager.getInstance().endMetric(reference.get());
    }
}
