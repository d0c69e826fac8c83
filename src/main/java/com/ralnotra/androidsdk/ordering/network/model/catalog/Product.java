/*
 * Models a catalog product as read from JSON and stored in Realm. The product type arrives as an
 * int, and getProductType turns it into the Type enum by ordinal, falling back to PRODUCT for
 * values out of range; setProductType writes the ordinal back. Names come through
 * ProductNameDeserializer, and getProductName reads only the first one. Prices, PODs, categories
 * and dimensions are kept as Realm lists, and each ProductDimension entry carries another Product.
 * The creation stamp and max age follow the RootStorage pattern.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.parser.ProductNameDeserializer;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product of a restaurant's catalog: its code, names, type (product, meal, choice...), the
 * recipe that says what it is made of and what can be chosen or changed, its prices by price type,
 * the points of distribution that sell it, nutrition and display data.
 */
@RealmClass
public class Product implements RootStorage {

    /**
     * Holds the JSON ProductCode; ProductDimension and LocalAvailability carry a code of the same
     * long type.
     */
    @SerializedName("ProductCode")
    private long id;

    /**
     * The raw int kept for Realm and JSON; read it through getProductType to get the enum.
     */
    @SerializedName("ProductType")
    private int productTypeValue;

    /**
     * Null when the JSON has no Recipe.
     */
    @SerializedName("Recipe")
    private Recipe recipe;

    @SerializedName("Nutrition")
    private ProductNutrition nutrition;

    /**
     * A missing key leaves 0.
     */
    @SerializedName("SugarLevyAmount")
    private double sugarLevyAmount;

    /**
     * Holds the prices by price type; the list is null when absent, so check it before searching.
     */
    @SerializedName("Prices")
    private RealmList<Price> prices;

    @SerializedName("PODs")
    private RealmList<POD> pod;

    /**
     * Integer entries, while MenuCategory IDs are long.
     */
    @SerializedName("Categories")
    private RealmList<Integer> categories;

    @SerializedName("Dimensions")
    private RealmList<ProductDimension> dimensions;

    @SerializedName("DisplayImageName")
    private String displayImageName;

    /**
     * A missing boolean key leaves false, here and for the flags below.
     */
    @SerializedName("IsSoldOut")
    private boolean soldOut;

    @SerializedName("IsCostExclusive")
    private boolean costExclusive;

    @SerializedName("AcceptsLight")
    private boolean acceptsLight;

    @SerializedName("IsNonFoodType")
    private boolean nonFoodType;

    @SerializedName("ProductUnit")
    private String productUnit;

    @SerializedName("DepositCode")
    private String depositCode;

    /**
     * Stamped at construction; setCreatedOn replaces the value.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProductTypeValue() {
        return productTypeValue;
    }

    public void setProductTypeValue(int productTypeValue) {
        this.productTypeValue = productTypeValue;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public ProductNutrition getNutrition() {
        return nutrition;
    }

    public void setNutrition(ProductNutrition nutrition) {
        this.nutrition = nutrition;
    }

    public double getSugarLevyAmount() {
        return sugarLevyAmount;
    }

    public void setSugarLevyAmount(double sugarLevyAmount) {
        this.sugarLevyAmount = sugarLevyAmount;
    }

    public RealmList<Price> getPrices() {
        return prices;
    }

    public void setPrices(RealmList<Price> prices) {
        this.prices = prices;
    }

    public RealmList<POD> getPod() {
        return pod;
    }

    public void setPod(RealmList<POD> pod) {
        this.pod = pod;
    }

    public RealmList<Integer> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Integer> categories) {
        this.categories = categories;
    }

    public String getDisplayImageName() {
        return displayImageName;
    }

    public void setDisplayImageName(String displayImageName) {
        this.displayImageName = displayImageName;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public boolean isCostExclusive() {
        return costExclusive;
    }

    public void setCostExclusive(boolean costExclusive) {
        this.costExclusive = costExclusive;
    }

    public boolean isNonFoodType() {
        return nonFoodType;
    }

    public void setNonFoodType(boolean nonFoodType) {
        this.nonFoodType = nonFoodType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getDepositCode() {
        return depositCode;
    }

    public void setDepositCode(String depositCode) {
        this.depositCode = depositCode;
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
     * Reads the stamp as it is now, so set the creation date first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    @JsonAdapter(ProductNameDeserializer.class)
    @SerializedName("ProductName")
    private RealmList<ProductName> names;

    /**
     * What a product is: a single product, a meal (several products), a choice (one of several), a
     * product that is only part of another, a comment, or a product with dimensions (sizes).
     */
    public enum Type {
        /**
         * Order matters: getProductType maps stored ints by position (PRODUCT 0, MEAL 1, CHOICE 2,
         * INGREDIENT 3, COMMENT 4, PRODUCT_WITH_DIMENSIONS 5). Adding or reordering constants
         * therefore changes how existing values read.
         */
        PRODUCT, MEAL, CHOICE, INGREDIENT, COMMENT, PRODUCT_WITH_DIMENSIONS
    }

    /**
     * Maps productTypeValue to Type by ordinal, and any value outside 0 to 5 becomes PRODUCT.
     */
    public Type getProductType() {
        final Type[] types = Type.values();
        // For example, 2 gives CHOICE, while 6 or -1 give PRODUCT, the same as 0. An unknown type
        // therefore cannot be told from a plain product.
        return productTypeValue >= 0 && productTypeValue < types.length ? types[productTypeValue] : Type.PRODUCT;
    }

    public void setProductType(Type type) {
        // Stores the ordinal, so setProductType(Type.MEAL) leaves productTypeValue at 1; a null
        // type throws NullPointerException.
        productTypeValue = type.ordinal();
    }

    public RealmList<ProductName> getNames() {
        return names;
    }

    public void setNames(RealmList<ProductName> names) {
        this.names = names;
    }

    /**
     * @return the product's long name (the first name given), or "" when it has none.
     */
    public String getProductName() {
        // Checks for a null list, an empty list and a null long name in turn. A product whose
        // first name has no long name yields "" even if later names have one.
        return names == null || names.isEmpty() || names.get(0).getLongName() == null ? "" : names.get(0).getLongName();
    }

    /** The product's dimensions (sizes), each with the product of that size; null when it has none. */
    public RealmList<ProductDimension> getDimensions() {
        return dimensions;
    }

    public void setDimensions(RealmList<ProductDimension> dimensions) {
        this.dimensions = dimensions;
    }

    /**
     * Read only: there is no setter here, so the value comes from JSON or Realm.
     */
    public boolean isAcceptsLight() {
        return acceptsLight;
    }
}
