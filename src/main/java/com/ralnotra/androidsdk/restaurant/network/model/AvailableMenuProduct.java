/*
 * Pairs one menu type with the product codes a restaurant offers under it; Restaurant keeps a list
 * of these alongside the raw text of the same data.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The products a restaurant serves under one menu type.
 */
@RealmClass
public class AvailableMenuProduct implements RootStorage {

    @SerializedName("menuType")
    private String menuType;

    /**
     * Integer codes, empty by default; setProductCodes can replace the list with null.
     */
    @SerializedName("productCodes")
    private RealmList<Integer> productCodes = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    /**
     * Returns the menu type as the JSON gave it, with no check on its value.
     */
    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(final String menuType) {
        this.menuType = menuType;
    }

    public RealmList<Integer> getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(final RealmList<Integer> productCodes) {
        this.productCodes = productCodes;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
