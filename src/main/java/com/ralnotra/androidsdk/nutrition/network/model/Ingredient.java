/*
 * Holds one ingredient entry of a nutrition item as Gson reads it from JSON and Realm stores it: a
 * name, the ingredient statement and the allergen and additional texts, all plain strings passed
 * through unchanged. It has no primary key, so Realm can't match it to an earlier row, and each
 * stored item keeps its own Ingredient rows.
 */
package com.ralnotra.androidsdk.nutrition.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A component of a product with its ingredient statement and allergens.
 */
@RealmClass
public class Ingredient implements RootStorage {

    /**
     * Each SerializedName repeats the field name, so renaming a Java field keeps the JSON key it
     * reads unchanged.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("ingredientStatement")
    private String ingredientStatement;

    @SerializedName("allergen")
    private String allergen;

    @SerializedName("additionalAllergen")
    private String additionalAllergen;

    @SerializedName("additionalIngredient")
    private String additionalIngredient;

    /**
     * Tagged with the SDK's Exclude annotation; no code in this class assigns it, so getMaxAge
     * returns the -1 set here.
     */
    @Exclude
    private long _maxAge = -1;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getIngredientStatement() {
        return ingredientStatement;
    }

    public void setIngredientStatement(final String ingredientStatement) {
        this.ingredientStatement = ingredientStatement;
    }

    public String getAllergen() {
        return allergen;
    }

    public void setAllergen(final String allergen) {
        this.allergen = allergen;
    }

    public String getAdditionalAllergen() {
        return additionalAllergen;
    }

    public void setAdditionalAllergen(final String additionalAllergen) {
        this.additionalAllergen = additionalAllergen;
    }

    public String getAdditionalIngredient() {
        return additionalIngredient;
    }

    public void setAdditionalIngredient(final String additionalIngredient) {
        this.additionalIngredient = additionalIngredient;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
