/*
 * Builds the fetch request for the menu categories of whichever restaurant OrderingManager reports
 * as current. It reads through OrderingManager's general storage manager, not a per-restaurant
 * product storage. buildRequest just returns the result of createFetchRequest, so both give the
 * same kind of request.
 */
package com.ralnotra.androidsdk.menu.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.menu.network.request.MenuCategoryRequest;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;

import io.realm.RealmList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MenuCatalogFetcher extends DataRequest<MenuCategory, RealmList<MenuCategory>> {


    /**
     * Passed to the FetchRequest as its key; set it before buildRequest is called.
     */
    public String cacheKey;

    @NonNull
    @Override
    public FetchRequest<MenuCategory, RealmList<MenuCategory>> buildRequest() {
        final FetchRequest<MenuCategory, RealmList<MenuCategory>> request = createFetchRequest();
        return request;
    }

    @NonNull
    public final FetchRequest<MenuCategory, RealmList<MenuCategory>> createFetchRequest() {
        // The current restaurant is read at each call, so a request built after a restaurant
        // change targets the new restaurant.
        final Long restaurantNumber = OrderingManager.getInstance().getCurrentRestaurant();
        MWBaseRequest mwRequest = new MenuCategoryRequest<>();
        mwRequest.setStorage(GraphQLQuery.categoriesRequest(restaurantNumber));
        StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        return new FetchRequest<>(storageManager, mwRequest, cacheKey);
    }

}
