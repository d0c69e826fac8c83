package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;
import com.ralnotra.androidsdk.ordering.network.request.MenuCategoryRequest;

import io.reactivex.Single;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the market's menu categories (from the ordering store while the stored ones are fresh)
 * and picks those asked for.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MenuCatalogFetcher {

    /**
     * No category has the code asked for.
     */
    public static final int ERROR_NO_CATEGORY = -19004;

    @Nullable
    private final String storageKey;
    private final int podType;
    private final boolean isUserLoggedIn;

    /**
     * @param podType        the point of distribution the menu is for (0: any).
     * @param isUserLoggedIn whether the categories are read for a signed-in customer (they are
     *                       then fetched again rather than read from the store).
     */
    public MenuCatalogFetcher(@Nullable final String storageKey, final int podType, final boolean isUserLoggedIn) {
        this.storageKey = storageKey;
        this.podType = podType;
        this.isUserLoggedIn = isUserLoggedIn;
    }

    @NonNull
    public Single<List<MenuCategory>> fetchMenuCategories() {
        final FetchRequest<MenuCategory, RealmList<MenuCategory>> request = new FetchRequest<>(
                OrderingManager.getInstance().getStorageManager(), new MenuCategoryRequest<RealmList<MenuCategory>>(),
                storageKey);
        return isUserLoggedIn ? request.skipCache() : request;
    }

    /**
     * @return the category with the code.
     */
    @NonNull
    public Single<MenuCategory> fetchAnyCategory(final int categoryCode) {
        return fetchMenuCategories().map(categories -> {
            for (final MenuCategory category : categories) {
                if (category.getCategoryId() == categoryCode) {
                    return category;
                }
            }
            throw new McDException(ERROR_NO_CATEGORY);
        });
    }

    /**
     * @return the category with the code, with its products (a category names its products).
     */
    @NonNull
    public Single<MenuCategory> fetchCategory(final int categoryCode) {
        return fetchAnyCategory(categoryCode);
    }

    /**
     * @return the categories of the menu type (all of them for the pod type 0 and no menu type).
     */
    @NonNull
    public Single<List<MenuCategory>> fetchMenuTypeCategories(final int menuType) {
        return fetchMenuCategories().map(categories -> {
            final List<MenuCategory> found = new ArrayList<>();
            for (final MenuCategory category : categories) {
                if ((podType == 0 && menuType == 0)
                        || (category.getMenuTypes() != null && category.getMenuTypes().contains(menuType))) {
                    found.add(category);
                }
            }
            return found;
        });
    }
}
