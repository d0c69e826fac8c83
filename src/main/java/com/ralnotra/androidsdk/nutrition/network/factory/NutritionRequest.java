package com.ralnotra.androidsdk.nutrition.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;

import io.reactivex.Single;

import java.util.List;

/**
 * The nutrition requests of the SDK.
 */
public interface NutritionRequest {

    /**
     * The nutrition information of an item by its external id (the product code).
     *
     * @param relations   the kinds of related items to include, or null.
     * @param highlighted the nutrients to highlight, or null.
     */
    @NonNull
    Single<NutritionItem> getExternalItemDetail(int itemId, @Nullable String[] relations, @Nullable String[] highlighted);

    /**
     * The nutrition information of an item by its id.
     *
     * @param relations   the kinds of related items to include, or null.
     * @param highlighted the nutrients to highlight, or null.
     */
    @NonNull
    Single<NutritionItem> getItemDetail(int itemId, @Nullable String[] relations, @Nullable String[] highlighted);

    /**
     * The categories of the nutrition information.
     */
    @NonNull
    Single<List<NutritionCategory>> getCategoryList();

    /**
     * A category with its items.
     */
    @NonNull
    Single<NutritionCategory> getCategoryDetail(int categoryId);
}
