package com.ralnotra.androidsdk.favorite.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.multiplatform.models.CartItem;
import com.ralnotra.multiplatform.models.LightProduct;

/**
 * A favorite product in the cart form of the new ordering: the favorite's id and name, the cart
 * item saved with it, and the menu product that the ordering screens match to it.
 */
public class FavoriteCartItem {

    /** Empty while the item is not (or no longer) a favorite. */
    @NonNull
    private String id = "";

    @Nullable
    private String name;

    @Nullable
    private CartItem item;

    @Nullable
    private LightProduct lightProduct;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public CartItem getItem() {
        return item;
    }

    public void setItem(@Nullable CartItem item) {
        this.item = item;
    }

    @Nullable
    public LightProduct getLightProduct() {
        return lightProduct;
    }

    public void setLightProduct(@Nullable LightProduct lightProduct) {
        this.lightProduct = lightProduct;
    }
}
