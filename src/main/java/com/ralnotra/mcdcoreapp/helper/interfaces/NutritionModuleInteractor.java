/*
 * Declares the nutrition lookups the core app uses, as an McdModuleInteractor subtype that
 * implementations must fill in.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;

import io.reactivex.Single;

public abstract class NutritionModuleInteractor extends McdModuleInteractor {

    /**
     * CheckResult makes lint warn when the returned Single is ignored; both ingredient arrays may
     * be null.
     */
    @CheckResult
    public abstract Single<NutritionItem> fetchNutritionItem(int itemId,
                                                             @Nullable String[] itemCustomizations,
                                                             @Nullable String[] itemRemovedIngredients);

    /**
     * Turns an McDException into a message string that is never null.
     */
    @NonNull
    public abstract String getLocalizedMessage(McDException e);

}
