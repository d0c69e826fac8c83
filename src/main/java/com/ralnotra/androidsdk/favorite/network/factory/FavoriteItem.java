package com.ralnotra.androidsdk.favorite.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;

/**
 * A favorite of the customer (a product or a restaurant): its id, name, type and details, and
 * the item it stands for.
 */
public interface FavoriteItem extends RootStorage {

    @Nullable
    String getId();

    @Nullable
    String getName();

    /**
     * @return the details of the favorite as JSON text.
     */
    @Nullable
    String getDetails();

    @Nullable
    Long getResourceId();

    @Nullable
    String getType();

    /**
     * @return the product or restaurant the favorite stands for.
     */
    @Nullable
    Object getItem();

    void setItem(@NonNull Object item);
}
