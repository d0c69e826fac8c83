package com.ralnotra.androidsdk.favorite.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem;
import com.ralnotra.multiplatform.models.CartItem;
import com.ralnotra.multiplatform.models.LightProduct;

/**
 * A product favorite as a cart item (its details are the cart item's JSON), with the menu product
 * it shows once the caller has looked it up.
 */
public class FavoriteCartItem implements FavoriteItem {

    @Nullable
    private Long resourceId;

    @Nullable
    private String id;

    @Nullable
    private String name;

    @Nullable
    private String details;

    @Nullable
    private String type;

    @Nullable
    private CartItem item;

    @Nullable
    private LightProduct lightProduct;

    private long maxAge = -1;

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    @Override
    public String getDetails() {
        return details;
    }

    public void setDetails(@Nullable String details) {
        this.details = details;
    }

    @Nullable
    @Override
    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(@Nullable Long resourceId) {
        this.resourceId = resourceId;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    @Override
    public CartItem getItem() {
        return item;
    }

    /**
     * Throws ClassCastException for anything that is not a CartItem.
     */
    @Override
    public void setItem(@NonNull Object item) {
        this.item = (CartItem) item;
    }

    @Nullable
    public LightProduct getLightProduct() {
        return lightProduct;
    }

    public void setLightProduct(@Nullable LightProduct lightProduct) {
        this.lightProduct = lightProduct;
    }

    @Override
    public long getMaxAge() {
        return maxAge;
    }
}
