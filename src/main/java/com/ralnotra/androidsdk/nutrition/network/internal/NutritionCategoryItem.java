/*
 * Builds a paged fetch of the nutrition items in one category. It has no constructor: callers set
 * the public fields before buildRequest is called. buildFetchRequest turns categoryId into the API
 * request and adds paging parameters. buildRequest then adds Collection::isEmpty as the empty
 * check and validateItems as the server-result mapper.
 */
package com.ralnotra.androidsdk.nutrition.network.internal;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.Paginated;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.nutrition.NutritionManager;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;
import com.ralnotra.androidsdk.nutrition.network.request.NutritionCategoryItemRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collection;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class NutritionCategoryItem extends DataRequest<Paginated<NutritionItem>, RealmList<NutritionItem>> {
    public int categoryId;
    public String requestKey;

    /**
     * A null or non-positive page or pageSize is left out of the request. For example, page=2 with
     * pageSize=0 sends only page=2.
     */
    public Integer page;
    public Integer pageSize;

    /**
     * An empty server list raises -12004. A non-empty list is returned unchanged.
     */
    public static Collection<NutritionItem> validateItems(RealmList<NutritionItem> nutritionItems) {
        if (nutritionItems.isEmpty()) {
            McDLog.debug("NutritionCategoryItem", "getCategoryItemsFromServer", "Results from server is empty");
            throw new McDException(-12004);
        }
        return nutritionItems;
    }

    @NonNull
    @Override
    public FetchRequest<Paginated<NutritionItem>, RealmList<NutritionItem>> buildRequest() {
        return buildFetchRequest()
                .withEmptyCheck(Collection::isEmpty)
                .withServerResultMapper(NutritionCategoryItem::validateItems);
    }

    public final FetchRequest<Paginated<NutritionItem>, RealmList<NutritionItem>> buildFetchRequest() {
        StorageManager storageManager = NutritionManager.getInstance().getStorageManager();
        Request<RealmList<NutritionItem>> request = new NutritionCategoryItemRequest<>(categoryId);

        // The map is sized for the two paging keys, which are the most it can hold.
        Map<String, Object> pagerParams = new ArrayMap<>(2);
        if (page != null && page > 0)
            pagerParams.put("page", page);
        if (pageSize != null && pageSize > 0)
            pagerParams.put("pageSize", pageSize);
        // The request's parameters are changed only when at least one paging value passed its
        // check.
        if (pagerParams.size() > 0)
            request.getParams().putAll(pagerParams);

        return new FetchRequest<>(storageManager, request, requestKey);
    }
}
