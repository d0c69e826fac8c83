/*
 * Loads the menu categories of the configured market as a RealmList of MenuCategory, read from the
 * categories key and mapped by RequestMapperMenuCategory.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperMenuCategory;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MenuCategoryRequest<T> extends OrderingBaseRequest<T> {

    @Nullable
    @Override
    public Class<? extends RequestMapper> getMapperClass() {
        return RequestMapperMenuCategory.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        String apiPath = getEndpoint().getPath();
        // The market is read from the core configuration each time the URL is built, cast to
        // String, and put in place of the format placeholder in the endpoint path.
        apiPath = String.format(Locale.ENGLISH, apiPath, (String) CoreManager.getConfiguration().get("market"));
        return buildUrl(apiPath);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // An anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose.
        return new TypeToken<RealmList<MenuCategory>>() {}.getType();
    }

    @Override
    public String getOperationName() {
        return "menuCategories";
    }

    /**
     * Parameters are not overridden, so the base filter=summary entry is kept.
     */
    @Override
    public String getResponseKey() {
        return "categories";
    }
}
