/*
 * Holds one basket line as Gson reads it and Realm stores it: the product code and catalog
 * Product, the quantity with its default, minimum and maximum, pricing and threshold values, and
 * flags. Four nested lists of CartProduct hold the recipe's choices, selected choices, components
 * and customizations, so one line forms a tree. The recipe type is stored as its name and turned
 * into the RecipeType enum when read, and canInclude walks the selected choices by that type.
 * Expiry uses the same created-on and time-to-live scheme as the other basket models.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product in the basket: the catalog product it stands for (by product code), its quantity, and
 * the nested cart products of its recipe (choices and the selected choices, components and
 * customizations), with the recipe item's limits and pricing rules.
 */
@RealmClass
public class CartProduct implements RootStorage {

    /**
     * Set separately from product. Nothing here keeps the two in step, so changing the code leaves
     * the old Product in place.
     */
    @SerializedName("productCode")
    private long productCode;

    @SerializedName("product")
    private Product product;

    /**
     * The setter makes no check against minQuantity or maxQuantity; any int is stored.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("defaultQuantity")
    private int defaultQuantity;

    @SerializedName("minQuantity")
    private int minQuantity;

    @SerializedName("maxQuantity")
    private int maxQuantity;

    @SerializedName("productCodeForReferencePrice")
    private long productCodeForReferencePrice;

    /**
     * Realm fields can't hold Java enums, so the RecipeType is kept as its constant name. The JSON
     * key is recipeType, and it must carry that exact name for getRecipeType to work.
     */
    @SerializedName("recipeType")
    private String recipeTypeName;

    @SerializedName("meal")
    private boolean meal;

    @SerializedName("customerFriendly")
    private boolean customerFriendly;

    @SerializedName("costInclusive")
    private boolean costInclusive;

    @SerializedName("cytIngredientGroup")
    private String cytIngredientGroup;

    @SerializedName("cytIngredientType")
    private String cytIngredientType;

    @SerializedName("defaultSolution")
    private String defaultSolution;

    @SerializedName("chargeThreshold")
    private int chargeThreshold;

    @SerializedName("refundThreshold")
    private int refundThreshold;

    @SerializedName("sugarLevyAmount")
    private double sugarLevyAmount;

    /**
     * A list of boxed Integer, since Realm lists of primitives take wrapper types; null when the
     * JSON has no disclaimerIDs.
     */
    @SerializedName("disclaimerIDs")
    private RealmList<Integer> disclaimerIDs;

    /**
     * Like components and customizations, this is null until set or parsed, unlike
     * selectedChoices.
     */
    @SerializedName("choices")
    private RealmList<CartProduct> choices;

    /**
     * Starts as an empty list on every new instance. setSelectedChoices can still set it to null,
     * which canInclude treats as no choices.
     */
    @SerializedName("selectedChoices")
    private RealmList<CartProduct> selectedChoices = new RealmList<>();

    @SerializedName("components")
    private RealmList<CartProduct> components;

    @SerializedName("customizations")
    private RealmList<CartProduct> customizations;

    @SerializedName("isLight")
    private boolean light;

    /**
     * Has only a getter, as do validationErrorCode and light (JSON key isLight), so only parsing
     * or Realm loading fills them.
     */
    @SerializedName("cartProductUUID")
    private String cartProductUUID;

    /** Why the server's validation refused the product (0 when it did not). */
    @SerializedName("validationErrorCode")
    private int validationErrorCode;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getCartProductUUID() {
        return cartProductUUID;
    }

    public int getValidationErrorCode() {
        return validationErrorCode;
    }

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public long getProductCodeForReferencePrice() {
        return productCodeForReferencePrice;
    }

    public void setProductCodeForReferencePrice(long productCodeForReferencePrice) {
        this.productCodeForReferencePrice = productCodeForReferencePrice;
    }

    public String getRecipeTypeName() {
        return recipeTypeName;
    }

    public void setRecipeTypeName(String recipeTypeName) {
        this.recipeTypeName = recipeTypeName;
    }

    public boolean isMeal() {
        return meal;
    }

    public void setMeal(boolean meal) {
        this.meal = meal;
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

    public int getChargeThreshold() {
        return chargeThreshold;
    }

    public void setChargeThreshold(int chargeThreshold) {
        this.chargeThreshold = chargeThreshold;
    }

    public int getRefundThreshold() {
        return refundThreshold;
    }

    public void setRefundThreshold(int refundThreshold) {
        this.refundThreshold = refundThreshold;
    }

    public double getSugarLevyAmount() {
        return sugarLevyAmount;
    }

    public void setSugarLevyAmount(double sugarLevyAmount) {
        this.sugarLevyAmount = sugarLevyAmount;
    }

    public RealmList<Integer> getDisclaimerIDs() {
        return disclaimerIDs;
    }

    public void setDisclaimerIDs(RealmList<Integer> disclaimerIDs) {
        this.disclaimerIDs = disclaimerIDs;
    }

    public RealmList<CartProduct> getChoices() {
        return choices;
    }

    public void setChoices(RealmList<CartProduct> choices) {
        this.choices = choices;
    }

    public RealmList<CartProduct> getSelectedChoices() {
        return selectedChoices;
    }

    public void setSelectedChoices(RealmList<CartProduct> selectedChoices) {
        this.selectedChoices = selectedChoices;
    }

    public RealmList<CartProduct> getComponents() {
        return components;
    }

    public void setComponents(RealmList<CartProduct> components) {
        this.components = components;
    }

    public RealmList<CartProduct> getCustomizations() {
        return customizations;
    }

    public void setCustomizations(RealmList<CartProduct> customizations) {
        this.customizations = customizations;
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
     * Derives _maxAge from the creation time held at the call; a later setCreatedOn leaves it as
     * it was.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    /**
     * Which part of its parent's recipe a nested cart product comes from.
     */
    public enum RecipeType {
        /**
         * Spelling matters: getRecipeType parses stored and incoming names with valueOf, so
         * renaming a constant breaks names that use the old spelling.
         */
        CHOICES, INGREDIENTS, COMMENTS, EXTRAS, DEFAULT
    }

    /**
     * @return whether a choice was made on this customization other than its recipe's default, so
     * that it belongs in the summary even at its default quantity.
     */
    public boolean canInclude() {
        // With no list, nothing was chosen, so the product is not included.
        if (selectedChoices == null) {
            return false;
        }
        for (final CartProduct choice : selectedChoices) {
            // Compared by identity with DEFAULT. A choice with no recipe type gives null here,
            // which is not DEFAULT, so it counts as a change.
            if (choice.getRecipeType() != RecipeType.DEFAULT) {
                return true;
            }
        }
        // Example: selected choices of types DEFAULT and CHOICES return true at the second one,
        // while a single DEFAULT choice, or an empty list, returns false.
        return false;
    }

    public RecipeType getRecipeType() {
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for any name that is
        // not a constant, such as "choices" in lower case; a null name gives null.
        return recipeTypeName == null ? null : RecipeType.valueOf(recipeTypeName);
    }

    public void setRecipeType(RecipeType recipeType) {
        // Stores the constant's name, which is what getRecipeType reads back; null clears it.
        this.recipeTypeName = recipeType == null ? null : recipeType.name();
    }

    public boolean isLight() {
        return light;
    }

    /**
     * @return whether the catalog product is not food (its IsNonFoodType flag); false without one.
     */
    public boolean isNonFoodType() {
        return product != null && product.isNonFoodType();
    }

    /**
     * @return whether the catalog product is priced apart from the order (its IsCostExclusive flag);
     * false without one.
     */
    public boolean isCostExclusive() {
        return product != null && product.isCostExclusive();
    }
}
