/*
 * Fetches the full list of nutrition categories through FetchRequest. It sends no parameters; the
 * session id is used only as the request key. buildRequest sets only the server-result mapper,
 * validateCategories. Unlike the detail classes, it sets no empty check and does not merge with
 * stored data.
 */
package com.ralnotra.androidsdk.nutrition.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.nutrition.NutritionManager;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory;
import com.ralnotra.androidsdk.nutrition.network.request.NutritionCategoryRequest;

import io.realm.Realm;
import io.realm.RealmList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class NutritionCategoryList extends DataRequest<NutritionCategory, RealmList<NutritionCategory>> {
    public String requestKey;

    public NutritionCategoryList(@Nullable String sessionId) {
        this.requestKey = sessionId;
    }

    /**
     * An empty server list raises -12003. A non-empty list is logged and returned as is.
     */
    public static RealmList<NutritionCategory> validateCategories(final RealmList<NutritionCategory> categoryList) {
        if (categoryList.isEmpty()) {
            McDLog.debug("CategoryList", "getCategoryListFromServer", "Results from server is empty");
            throw new McDException(-12003);
        }
        McDLog.debug("CategoryList", "getCategoryListFromServer", "Got results from server");
        return categoryList;
    }

    @NonNull
    @Override
    public FetchRequest<NutritionCategory, RealmList<NutritionCategory>> buildRequest() {
        return buildFetchRequest().withServerResultMapper(NutritionCategoryList::validateCategories);
    }

    public final FetchRequest<NutritionCategory, RealmList<NutritionCategory>> buildFetchRequest() {
        StorageManager storageManager = NutritionManager.getInstance().getStorageManager();
        Request<RealmList<NutritionCategory>> apiRequest = new NutritionCategoryRequest<>();
        return new FetchRequest<>(storageManager, apiRequest, requestKey);
    }
}
