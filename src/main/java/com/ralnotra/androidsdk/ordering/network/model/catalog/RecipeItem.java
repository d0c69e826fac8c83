/*
 * Describes one entry of a Recipe list: the product by productCode and, as a nested object, the
 * Product itself, plus quantity limits, a second product code, two flags, two ingredient strings,
 * a default solution and two thresholds. Gson fills each field from its SerializedName key and
 * Realm stores the object. productCode and product are set independently, and no method here keeps
 * them in step. Cache timing uses the shared _createdOn and _maxAge pair.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One item of a recipe: the product (by code, and the product itself once loaded), how many go in
 * by default and at least or at most, the default solution of a choice, and the pricing rules.
 */
@RealmClass
public class RecipeItem implements RootStorage {

    @SerializedName("ProductCode")
    private long productCode;

    /**
     * This key is lowercase, unlike the others, so a response must spell it exactly as product for
     * Gson to fill this nested Product; without it the field stays null while productCode may
     * still be set.
     */
    @SerializedName("product")
    private Product product;

    /**
     * The three quantity fields are plain ints: a missing key leaves 0, and the setters accept any
     * value, so a default outside min..max is not rejected here.
     */
    @SerializedName("DefaultQuantity")
    private int defaultQuantity;

    @SerializedName("MinQuantity")
    private int minQuantity;

    @SerializedName("MaxQuantity")
    private int maxQuantity;

    /**
     * Another product code, held as a long like productCode; 0 when the key is absent.
     */
    @SerializedName("ReferencePriceProductCode")
    private long referencePriceProductCode;

    /**
     * Read from IsCustomerFriendly; false when absent, like costInclusive below.
     */
    @SerializedName("IsCustomerFriendly")
    private boolean customerFriendly;

    @SerializedName("CostInclusive")
    private boolean costInclusive;

    @SerializedName("CYTIngredientGroup")
    private String cytIngredientGroup;

    @SerializedName("CYTIngredientType")
    private String cytIngredientType;

    /**
     * Kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("DefaultSolution")
    private String defaultSolution;

    /**
     * Both thresholds are doubles that stay 0.0 when their keys are absent.
     */
    @SerializedName("ChargeThreshold")
    private double chargeThreshold;

    @SerializedName("RefundThreshold")
    private double refundThreshold;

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

    public int getDefaultQuantity() {
        return defaultQuantity;
    }

    public void setDefaultQuantity(int defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public long getReferencePriceProductCode() {
        return referencePriceProductCode;
    }

    public void setReferencePriceProductCode(long referencePriceProductCode) {
        this.referencePriceProductCode = referencePriceProductCode;
    }

    public boolean isCustomerFriendly() {
        return customerFriendly;
    }

    public void setCustomerFriendly(boolean customerFriendly) {
        this.customerFriendly = customerFriendly;
    }

    public boolean isCostInclusive() {
        return costInclusive;
    }

    public void setCostInclusive(boolean costInclusive) {
        this.costInclusive = costInclusive;
    }

    public String getCytIngredientGroup() {
        return cytIngredientGroup;
    }

    public void setCytIngredientGroup(String cytIngredientGroup) {
        this.cytIngredientGroup = cytIngredientGroup;
    }

    public String getCytIngredientType() {
        return cytIngredientType;
    }

    public void setCytIngredientType(String cytIngredientType) {
        this.cytIngredientType = cytIngredientType;
    }

    public String getDefaultSolution() {
        return defaultSolution;
    }

    public void setDefaultSolution(String defaultSolution) {
        this.defaultSolution = defaultSolution;
    }

    public double getChargeThreshold() {
        return chargeThreshold;
    }

    public void setChargeThreshold(double chargeThreshold) {
        this.chargeThreshold = chargeThreshold;
    }

    public double getRefundThreshold() {
        return refundThreshold;
    }

    public void setRefundThreshold(double refundThreshold) {
        this.refundThreshold = refundThreshold;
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

    public void setTtl(long ttl) {
        // Derives _maxAge from the current _createdOn, so the result depends on calling
        // setCreatedOn before this, not after.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
