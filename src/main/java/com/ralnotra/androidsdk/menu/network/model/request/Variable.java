package com.ralnotra.androidsdk.menu.network.model.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The variables of a menu query: the restaurant and the market (language) it is read for.
 */
public class Variable {

    @SerializedName("restaurantId")
    @Nullable
    private Long restaurantId;

    @SerializedName("marketId")
    @Nullable
    private String marketId;

    @Nullable
    public Long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(@Nullable Long restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Nullable
    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(@Nullable String marketId) {
        this.marketId = marketId;
    }
}
