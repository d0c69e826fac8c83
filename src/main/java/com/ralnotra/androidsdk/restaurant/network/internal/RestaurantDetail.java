/*
 * Fetches the detail of one restaurant from cached request mappings or from the server, and
 * prepares the server result. buildRequest takes the FetchRequest from buildFetchRequest and
 * attaches fillFromCache as its empty check and processResult as its server-result mapper. The
 * cache path looks up RequestMapperRestaurant entries by restaurant id and day part. The server
 * path parses the available-products JSON into menu product objects, adds products of other menu
 * types from a previously stored detail, and passes each week opening hour to
 * RestaurantUtil.processServices. Each method that opens a Storage closes it and then the storage
 * manager before it returns normally.
 */
package com.ralnotra.androidsdk.restaurant.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.restaurant.RestaurantManager;
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.AvailableMenuProduct;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour;
import com.ralnotra.androidsdk.restaurant.network.request.RestaurantDetailRequest;
import com.ralnotra.androidsdk.restaurant.util.RestaurantUtil;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) final class RestaurantDetail
        extends DataRequest<Restaurant, Restaurant> {
    /**
     * Sent to RestaurantDetailRequest, and also matched in decimal form against
     * searchParams.storeUniqueId when cached mappings are searched.
     */
    public final long restaurantId;
    @NonNull public final String storeUniqueIdType;
    /**
     * When true, buildFetchRequest calls skipCache on the request it returns.
     */
    public boolean refresh;
    /**
     * Optional menu type; when set it is sent as the "dayPart" param, selects cache entries in
     * loadFromCache and decides which stored menu products are kept in prepareMenuProducts.
     */
    public Integer dayPart;
    public String cacheKey;

    public RestaurantDetail(final long restaurantId, @NonNull final String storeUniqueIdType,
            final boolean refresh, @Nullable final Integer dayPart,
            @Nullable final String cacheKey) {
        this.restaurantId = restaurantId;
        this.storeUniqueIdType = storeUniqueIdType;
        this.refresh = refresh;
        this.dayPart = dayPart;
        this.cacheKey = cacheKey;
    }

    @NonNull
    @Override
    public FetchRequest<Restaurant, Restaurant> buildRequest() {
        // fillFromCache decides whether the server is asked, and processResult validates and
        // enriches what the server returns.
        return buildFetchRequest().withEmptyCheck(this::fillFromCache).withServerResultMapper(this::processResult);
    }

    public final FetchRequest<Restaurant, Restaurant> buildFetchRequest() {
        McDLog.debug("RestaurantDetail", "getRestaurantDetailFromServer", "Getting Server data");
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Request restReq = new RestaurantDetailRequest(restaurantId);
        restReq.getParams().put("storeUniqueIdType", storeUniqueIdType);
        // The param is added only when a day part was given, so a request without one carries only
        // storeUniqueIdType.
        if (dayPart != null) {
            restReq.getParams().put("dayPart", dayPart);
        }
        FetchRequest<Restaurant, Restaurant> fetchRequest = new FetchRequest<>(manager, restReq,
                cacheKey);
        if (refresh) {
            fetchRequest.skipCache();
        }
        return fetchRequest;
    }

    // Returns true when nothing usable was found in the cache and the server has to be asked.
    private boolean fillFromCache(final RealmList<Restaurant> tempItems) {
        return loadFromCache(tempItems);
    }

    /**
     * Treats the mapper's ttl as the instant of expiry: an entry whose ttl equals or precedes the
     * current time counts as expired.
     */
    public final boolean isNotExpired(@NonNull final RequestMapperRestaurant mapper) {
        final Date now = new Date();
        return now.before(mapper.getTtl());
    }

    /**
     * Only the first restaurant of the cached response is checked; a null menu type, a null or
     * empty mapper response, or a restaurant without menu products gives false.
     */
    public boolean hasMenuType(RequestMapperRestaurant mapper, Integer menuType) {
        if (menuType != null && mapper != null && !mapper.getCachedResponse().isEmpty()) {
            Restaurant restaurant = mapper.getCachedResponse().first();
            if (restaurant != null && restaurant.getAvailableMenuProducts() != null
                    && !restaurant.getAvailableMenuProducts().isEmpty()) {
                for (AvailableMenuProduct product : restaurant.getAvailableMenuProducts()) {
                    // The int is compared as text, so menuType 2 matches a product whose menu type
                    // is "2" but not "02".
                    if (String.valueOf(menuType).equals(product.getMenuType())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when tempItems ends up empty; with a day part it replaces tempItems with the
     * cached response of a matching unexpired mapper.
     */
    public final boolean loadFromCache(final RealmList<Restaurant> tempItems) {
        if (dayPart == null) {
            // Without a day part no cache lookup happens and the result only reflects what the
            // caller passed in.
            return tempItems.isEmpty();
        } else {
            StorageManager manager = RestaurantManager.getInstance().getStorageManager();
            Storage storage = manager.getStorage();
            // First pass: entries stored without a day part (empty string) for this restaurant,
            // accepted only if unexpired and their restaurant already lists the requested menu
            // type.
            RealmQuery<RequestMapperRestaurant> nonMenuSearch = storage.query(
                    RequestMapperRestaurant.class);
            nonMenuSearch.equalTo("searchParams.storeUniqueId", String.valueOf(restaurantId));
            nonMenuSearch.equalTo("searchParams.dayPart", "");
            Iterable<RequestMapperRestaurant> resultsRegular = PersistenceUtil.getDetachedResultWithoutCloseQry(
                    storage, nonMenuSearch);
            for (RequestMapperRestaurant item : resultsRegular) {
                if (isNotExpired(item) && hasMenuType(item, dayPart)) {
                    // Clearing before adding means the last qualifying entry wins instead of
                    // responses piling up.
                    tempItems.clear();
                    tempItems.addAll(item.getCachedResponse());
                }
            }
            if (dayPart != null) {
                // Second pass: entries stored for this exact day part; because it runs after the
                // first pass, a match here overrides a match from the regular entries.
                RealmQuery<RequestMapperRestaurant> menuSearch = storage.query(
                        RequestMapperRestaurant.class);
                menuSearch.equalTo("searchParams.storeUniqueId", String.valueOf(restaurantId));
                menuSearch.equalTo("searchParams.dayPart", String.valueOf(dayPart));
                Iterable<RequestMapperRestaurant> resultsQuery = PersistenceUtil.getDetachedResultWithoutCloseQry(
                        storage, menuSearch);
                for (RequestMapperRestaurant item : resultsQuery) {
                    if (isNotExpired(item) && hasMenuType(item, dayPart)) {
                        tempItems.clear();
                        tempItems.addAll(item.getCachedResponse());
                    }
                }
            }
            storage.close();
            manager.close();
            return tempItems.isEmpty();
        }
    }

    /**
     * A restaurant with id 0 is rejected with an McDException; otherwise menu products are built,
     * the restaurant is flagged as having details and its opening hours are processed.
     */
    private Object processResult(@NonNull final Restaurant restaurant) {
        if (restaurant.getId() == 0) {
            throw new McDException(-17002);
        }
        prepareMenuProducts(restaurant);
        restaurant.setHasDetails(true);
        processOpeningHours(restaurant);
        return restaurant;
    }

    /**
     * Replaces the restaurant's menu products with those parsed from getAvailableProductsString,
     * then appends stored products of other menu types so that a day-part request does not drop
     * menus fetched earlier.
     */
    public void prepareMenuProducts(Restaurant restaurant) {
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Storage storage = manager.getStorage();
        McDLog.debug("RestaurantDetail", "getRestaurantDetailFromServer", "Got results from server");
        Gson gson = McDUtils.getGson();
        RealmList<AvailableMenuProduct> availableMenuProducts = new RealmList<>();
        // The string is read as a map from menu type to product codes; for example
        // {"1":[10,11],"2":[20]} becomes two products, type "1" with codes 10 and 11 and type "2"
        // with code 20. A null string leaves the list empty.
        if (restaurant.getAvailableProductsString() != null) {
            Type type = new TypeToken<Map<String, RealmList<Integer>>>() {
            }.getType();
            Map<String, RealmList<Integer>> products = gson.fromJson(
                    restaurant.getAvailableProductsString(), type);
            for (Map.Entry<String, RealmList<Integer>> entry : products.entrySet()) {
                AvailableMenuProduct availableMenuProduct = new AvailableMenuProduct();
                availableMenuProduct.setMenuType(entry.getKey());
                availableMenuProduct.setProductCodes(entry.getValue());
                availableMenuProducts.add(availableMenuProduct);
            }
        }
        // Only a stored copy of the same restaurant that already has details is used; it is copied
        // out of Realm before it is read.
        Restaurant cachedResult = storage.query(Restaurant.class).equalTo("id", restaurant.getId())
                .equalTo("_hasDetails", true).findFirst();
        if (cachedResult != null) {
            Restaurant box = storage.copyFromRealm(cachedResult);
            // Products whose menu type equals dayPart are left out, because the server has just
            // supplied that menu; with no dayPart nothing is added.
            copyOtherMenuProducts(box, availableMenuProducts, dayPart);
        }
        restaurant.setAvailableMenuProducts(availableMenuProducts);
        storage.close();
        manager.close();
    }

    /**
     * Each week opening hour is handed to RestaurantUtil.processServices in list order; a null
     * hours list would throw here.
     */
    public final void processOpeningHours(@NonNull final Restaurant restaurant) {
        for (final WeekOpeningHour hour : restaurant.getWeekOpeningHours()) {
            RestaurantUtil.processServices(hour);
        }
    }

    /**
     * Appends to destination every product of restaurant whose menu type differs from
     * filterMenuType compared as text; for filter 1 and stored types "1" and "3", only the "3"
     * product is appended. Null restaurant, null filter or no products appends nothing.
     */
    public void copyOtherMenuProducts(final Restaurant restaurant,
            final RealmList<AvailableMenuProduct> destination,
            final Integer filterMenuType) {
        if (restaurant != null && filterMenuType != null &&
                restaurant.getAvailableMenuProducts() != null &&
                !restaurant.getAvailableMenuProducts().isEmpty()) {
            for (final AvailableMenuProduct amp : restaurant.getAvailableMenuProducts()) {
                if (!String.valueOf(filterMenuType).equals(amp.getMenuType())) {
                    destination.add(amp);
                }
            }
        }
    }
}
