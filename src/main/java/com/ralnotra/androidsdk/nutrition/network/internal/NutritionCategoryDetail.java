/*
 * Fetches one nutrition category by id through the shared FetchRequest, using the category id for
 * the API call and the caller's session id as the request key. buildRequest registers
 * isEmptyResult as the empty check and validateCategory as the server-result mapper.
 * validateCategory rejects a category with no items, then calls mergeWithStored to fill gaps in
 * the server copy from the stored row with the same id.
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
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.nutrition.NutritionManager;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory;
import com.ralnotra.androidsdk.nutrition.network.request.NutritionCategoryDetailRequest;

import io.realm.Realm;
import io.realm.RealmList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class NutritionCategoryDetail extends DataRequest<NutritionCategory, NutritionCategory> {
    public final int categoryId;

    public String requestKey;

    public NutritionCategoryDetail(int categoryId, @Nullable String sessionId) {
        this.categoryId = categoryId;
        this.requestKey = sessionId;
    }

    /**
     * Only the first element is examined. The list counts as empty when it has no elements, its
     * first entry is null, or that category has no nutrition items. For example, [category with 0
     * items, category with 5 items] is empty.
     */
    public static boolean isEmptyResult(final RealmList<NutritionCategory> categoryList) {
        if (categoryList.isEmpty()) {
            return true;
        }
        NutritionCategory category = categoryList.get(0);
        return (category == null || EmptyChecker.isEmpty(category.getNutritionItems()));
    }

    /**
     * A server category without items raises -12002, so mergeWithStored never runs for it and no
     * storage lookup happens.
     */
    private NutritionCategory validateCategory(NutritionCategory category) {
        if (EmptyChecker.isEmpty(category.getNutritionItems())) {
            McDLog.debug("NutritionCategoryDetail", "getCategoryListFromServer", "Results from server is empty");
            throw new McDException(-12002);
        }

        mergeWithStored(category);
        return category;
    }

    @NonNull
    @Override
    public FetchRequest<NutritionCategory, NutritionCategory> buildRequest() {
        return buildFetchRequest()
                .withEmptyCheck(NutritionCategoryDetail::isEmptyResult)
                .withServerResultMapper(this::validateCategory);
    }

    public final FetchRequest<NutritionCategory, NutritionCategory> buildFetchRequest() {
        StorageManager storageManager = NutritionManager.getInstance().getStorageManager();
        Request<RealmList<NutritionCategory>> apiRequest = new NutritionCategoryDetailRequest<>(categoryId);
        return new FetchRequest<>(storageManager, apiRequest, requestKey);
    }

    // Keeps the stored display order and image URLs where the server response lacks them.
    public final void mergeWithStored(@NonNull NutritionCategory category) {
        StorageManager storageManager = NutritionManager.getInstance().getStorageManager();
        Storage storage = storageManager.getStorage();
        // The stored row is found by the same id. Only the server copy is changed; the stored row
        // is just read.
        NutritionCategory storedCategory = storage.query(NutritionCategory.class)
                .equalTo("id", category.getId())
                .findFirst();
        if (storedCategory != null) {
            // Fields are read from the detached copy that PersistenceUtil returns in place of the
            // managed result.
            storedCategory = PersistenceUtil.getDetachedResultWithCloseAny(storage, storedCategory);
            // A display order of zero counts as missing. If the server sends 0 and storage holds
            // 3, the result is 3; if the server sends 2, it keeps 2.
            if (storedCategory.getDisplayOrder() != 0 && category.getDisplayOrder() == 0) {
                category.setDisplayOrder(storedCategory.getDisplayOrder());
            }

            if (EmptyChecker.isNotEmpty(storedCategory.getThumbnailImageUrl())
                    && EmptyChecker.isEmpty(category.getThumbnailImageUrl())) {
                category.setThumbnailImageUrl(storedCategory.getThumbnailImageUrl());
            }

            if (EmptyChecker.isNotEmpty(storedCategory.getHeroImageUrl())
                    && EmptyChecker.isEmpty(category.getHeroImageUrl())) {
                category.setHeroImageUrl(storedCategory.getHeroImageUrl());
            }
        }

        // The storage manager is closed whether or not a stored row was found.
        storageManager.close();
    }
}
