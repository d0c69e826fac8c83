/*
 * Mirrors NutritionItemDetail, with three differences: it uses NutritionItemRequestExternal, it
 * has a looser empty check, and it raises -12005. The constructor sorts the optional arrays in
 * place. buildFetchRequest attaches the query parameters built from them. buildRequest registers
 * isEmptyItemResult and validateItem.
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
import com.ralnotra.androidsdk.nutrition.network.request.NutritionItemRequestExternal;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class NutritionItemDetailExternal extends DataRequest<NutritionItem, NutritionItem> {
    public int itemId;
    public String requestKey;
    @Nullable
    public String[] relationTypes;
    @Nullable
    public String[] highlightedNutrients;

    public NutritionItemDetailExternal(int itemId, @Nullable String[] relationTypes, @Nullable String[] highlightedNutrients, @Nullable String transactionId) {
        this.itemId = itemId;
        this.relationTypes = relationTypes;
        this.highlightedNutrients = highlightedNutrients;
        this.requestKey = transactionId;
        // Sorts the caller's arrays in place, so the joined parameters do not depend on the order
        // the caller passed them in.
        sortRelationArrays();
    }

    /**
     * Looser than in NutritionItemDetail: the first item counts as empty only when the list is
     * empty or that item's id is zero. Missing nutrients or ingredients do not count.
     */
    public static boolean isEmptyItemResult(RealmList<NutritionItem> itemList) {
        return EmptyChecker.isEmpty(itemList)
                || itemList.get(0).getId() == 0;
    }

    /**
     * An id of zero raises -12005, which is kept separate from -12001 in NutritionItemDetail.
     */
    public static NutritionItem validateItem(NutritionItem nutritionItem) {
        if (nutritionItem.getId() == 0) {
            McDLog.debug("ItemDetailExternal", "getItemFromServer", "Results from server is empty");
            throw new McDException(-12005);
        }
        McDLog.debug("ItemDetailExternal", "getItemFromServer", "Got results from server");
        return nutritionItem;
    }

    @NonNull
    @Override
    public FetchRequest<NutritionItem, NutritionItem> buildRequest() {
        return buildFetchRequest()
                .withEmptyCheck(NutritionItemDetailExternal::isEmptyItemResult)
                .withServerResultMapper(NutritionItemDetailExternal::validateItem);
    }

    public final FetchRequest<NutritionItem, NutritionItem> buildFetchRequest() {
        McDLog.debug("ItemDetailExternal", "getCategoryListFromServer", "Getting Server data");
        StorageManager storageManager = NutritionManager.getInstance().getStorageManager();
        Request<NutritionItem> nutritionItemNutritionItemRequest = new NutritionItemRequestExternal<>(itemId);
        nutritionItemNutritionItemRequest.getParams().putAll(buildQueryParams());
        return new FetchRequest<>(storageManager, nutritionItemNutritionItemRequest, requestKey);
    }

    @NonNull
    public final Map<String, Object> buildQueryParams() {
        // Country comes from the configuration's "market" entry, and categoryType is fixed at 1. A
        // null array leaves its key out; an empty array sends an empty string.
        Map<String, Object> params = new ArrayMap<>(4);
        params.put("country", CoreManager.getConfiguration().get("market"));
        params.put("categoryType", 1);
        if (relationTypes != null) {
            // Values are joined with commas and no spaces, for example {"a","b"} becomes "a,b".
            String relations = TextUtils.join(",", relationTypes);
            params.put("relationTypes", relations);
        }

        if (highlightedNutrients != null) {
            String highlights = TextUtils.join(",", highlightedNutrients);
            params.put("highlightedNutrients", highlights);
        }
        return params;
    }

    public final void sortRelationArrays() {
        if (relationTypes != null) {
            Arrays.sort(relationTypes);
        }
        if (highlightedNutrients != null) {
            Arrays.sort(highlightedNutrients);
        }
    }

}
