/*
 * Fetches one nutrition item by id, with optional relation types and highlighted nutrients. The
 * constructor sorts both arrays in place. buildFetchRequest creates the item request and adds the
 * query parameters from buildQueryParams. buildRequest registers isEmptyItemResult as the empty
 * check and validateItem as the server-result mapper.
 */
package com.ralnotra.androidsdk.nutrition.network.internal;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.nutrition.NutritionManager;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;
import com.ralnotra.androidsdk.nutrition.network.request.NutritionItemRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final  class NutritionItemDetail extends DataRequest<NutritionItem, NutritionItem> {
    public int itemId;
    public String requestKey;
    @Nullable
    public String[] relationTypes;
    @Nullable
    public String[] highlightedNutrients;

    public NutritionItemDetail(int itemId, @Nullable String[] relationTypes, @Nullable String[] highlightedNutrients, @Nullable String sessionId) {
        this.itemId = itemId;
        this.relationTypes = relationTypes;
        this.highlightedNutrients = highlightedNutrients;
        this.requestKey = sessionId;
        // The caller's own arrays are sorted, because the fields keep the references passed in.
        // Sorting makes the order the caller used irrelevant: {"b","a"} and {"a","b"} both become
        // "a,b".
        sortRelationArrays();
    }

    /**
     * Only the first item is checked. It counts as empty when it lacks nutrients or lacks
     * ingredients, so an item with nutrients but no ingredients still counts as empty.
     */
    public static boolean isEmptyItemResult(RealmList<NutritionItem> itemList) {
        return EmptyChecker.isEmpty(itemList)
                || EmptyChecker.isEmpty(itemList.get(0).getNutrients())
                || EmptyChecker.isEmpty(itemList.get(0).getIngredients());
    }

    /**
     * An id of zero is taken to mean the server returned nothing, and raises -12001.
     */
    public static NutritionItem validateItem(NutritionItem nutritionItem) {
        if (nutritionItem.getId() == 0) {
            McDLog.debug("ItemDetail", "getItemFromServer", "Results from server is empty");
            throw new McDException(-12001);
        }
        McDLog.debug("ItemDetail", "getItemFromServer", "Got results from server");
        return nutritionItem;
    }

    @NonNull
    @Override
    public FetchRequest<NutritionItem, NutritionItem> buildRequest() {
        return buildFetchRequest()
                .withEmptyCheck(NutritionItemDetail::isEmptyItemResult)
                .withServerResultMapper(NutritionItemDetail::validateItem);
    }

    public final FetchRequest<NutritionItem, NutritionItem> buildFetchRequest() {
        McDLog.debug("ItemDetail", "getCategoryListFromServer", "Getting Server data");
        StorageManager storageManager = NutritionManager.getInstance().getStorageManager();
        Request<NutritionItem> nutritionItemNutritionItemRequest = new NutritionItemRequest<>(itemId);
        nutritionItemNutritionItemRequest.getParams().putAll(buildQueryParams());
        return new FetchRequest<>(storageManager, nutritionItemNutritionItemRequest, requestKey);
    }

    @NonNull
    public final Map<String, Object> buildQueryParams() {
        // The map holds at most four keys. Country comes from the configuration's "market" entry,
        // and categoryType is fixed at 1.
        Map<String, Object> params = new ArrayMap<>(4);
        params.put("country", CoreManager.getConfiguration().get("market"));
        params.put("categoryType", 1);
        if (relationTypes != null) {
            // Values are joined with commas and no spaces. An empty array gives an empty string,
            // which is still sent; only a null array leaves the key out.
            String relations = TextUtils.join(",", relationTypes);
            params.put("relationTypes", relations);
        }

        if (highlightedNutrients != null) {
            String highlights = TextUtils.join(",", highlightedNutrients);
            params.put("highlightedNutrients", highlights);
        }
        return params;
    }

    /**
     * Sorting again gives the same result. After the public fields are reassigned, this has to be
     * called again to restore the sorted order.
     */
    public final void sortRelationArrays() {
        if (relationTypes != null) {
            Arrays.sort(relationTypes);
        }
        if (highlightedNutrients != null) {
            Arrays.sort(highlightedNutrients);
        }
    }
}
