/*
 * Links a product to one of its sizes, read from JSON and stored in Realm. It holds the size code,
 * whether this is the default size, the product code and the product object of that size. Product
 * holds a list of these, and each one holds a Product again, so the models nest. The creation
 * stamp and max age follow the RootStorage pattern.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A dimension (size) of a product: the product of that size and its code.
 */
@RealmClass
public class ProductDimension implements RootStorage {

    /**
     * Kept apart from product.getId(), and nothing here makes the two agree.
     */
    @SerializedName("ProductCode")
    private long productCode;

    /**
     * Mapped from the lowercase key product, unlike the PascalCase keys beside it.
     */
    @SerializedName("product")
    private Product product;

    /**
     * A missing IsDefault key leaves false, and nothing here ensures one default size per product.
     */
    @SerializedName("IsDefault")
    private boolean isDefault;

    @SerializedName("SizeCode")
    private String sizeCode;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getProductCode() {
        return productCode;
    }

    public void setProductCode(long productCode) {
        this.productCode = productCode;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Uses the current _createdOn, so set the creation date first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
