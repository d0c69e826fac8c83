/*
 * Gson wrapper that maps the JSON key "items" to a list of promotions, which can also be replaced
 * through its setter.
 */
package com.ralnotra.homedashboard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoItems {
    @SerializedName("items")
    private List<Promotion> mPromoItems;

    public List<Promotion> getPromoItems() {
        return mPromoItems;
    }

    public void setPromoItems(final List<Promotion> promoItems) {
        mPromoItems = promoItems;
    }

}
