/*
 * Groups the recipe items of one product into four RealmLists (ingredients, choices, comments and
 * extras), each deserialized from its own JSON key into RecipeItem objects. A key missing from the
 * response leaves its list null rather than empty, since Gson only assigns keys it finds. Cache
 * timing follows the RootStorage pattern: construction stamps _createdOn, and whichever of setTtl
 * or setMaxAge runs last sets _maxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * What a product is made of and what can be changed: ingredients, the choices that must be made,
 * comments and extras.
 */
@RealmClass
public class Recipe implements RootStorage {

    @SerializedName("Ingredients")
    private RealmList<RecipeItem> ingredients;

    @SerializedName("Choices")
    private RealmList<RecipeItem> choices;

    @SerializedName("Comments")
    private RealmList<RecipeItem> comments;

    @SerializedName("Extras")
    private RealmList<RecipeItem> extras;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl assigns a value.
     */
    @Exclude
    private long _maxAge = -1;

    public RealmList<RecipeItem> getIngredients() {
        return ingredients;
    }

    public void setIngredients(RealmList<RecipeItem> ingredients) {
        this.ingredients = ingredients;
    }

    public RealmList<RecipeItem> getChoices() {
        return choices;
    }

    public void setChoices(RealmList<RecipeItem> choices) {
        this.choices = choices;
    }

    public RealmList<RecipeItem> getComments() {
        return comments;
    }

    public void setComments(RealmList<RecipeItem> comments) {
        this.comments = comments;
    }

    public RealmList<RecipeItem> getExtras() {
        return extras;
    }

    public void setExtras(RealmList<RecipeItem> extras) {
        this.extras = extras;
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
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
