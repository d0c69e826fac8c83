/*
 * One product's nutrition record as the server sends it and Realm stores it: scalar texts, then
 * lists of Nutrient, Ingredient and RelationItem children and footer strings. Gson fills each
 * field by its SerializedName key. Realm keeps the item under its int id, while the children,
 * which lack primary keys, are stored as rows owned through these lists. An item reached through a
 * category and the same item fetched by id share one row, since both use this id.
 */
package com.ralnotra.androidsdk.nutrition.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The nutrition information of a product: its nutrients, ingredients and related items.
 */
@RealmClass
public class NutritionItem implements RootStorage {

    /**
     * The id is the primary key; externalId is a separate long and is not a key here, so it takes
     * no part in matching rows.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;

    /**
     * Stored as a long, wider than the int id.
     */
    @SerializedName("externalId")
    private long externalId;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("portion")
    private String portion;

    @SerializedName("heroImageUrl")
    private String heroImageUrl;

    @SerializedName("thumbnailImageUrl")
    private String thumbnailImageUrl;

    @SerializedName("recipeDetails")
    private String recipeDetails;

    /**
     * All four lists start empty, so an item built with the no-argument constructor returns empty
     * lists rather than null for keys the JSON leaves out.
     */
    @SerializedName("nutrients")
    private RealmList<Nutrient> nutrients = new RealmList<>();

    @SerializedName("ingredients")
    private RealmList<Ingredient> ingredients = new RealmList<>();

    @SerializedName("relations")
    private RealmList<RelationItem> relations = new RealmList<>();

    /**
     * A Realm list of plain strings, so each footer line is stored as a value, not as a row of its
     * own.
     */
    @SerializedName("footer")
    private RealmList<String> footer = new RealmList<>();

    /**
     * Item-level allergen and ingredient texts, kept apart from the per-Ingredient allergen
     * fields; both are kept exactly as sent.
     */
    @SerializedName("itemAllergen")
    private String itemAllergen;

    @SerializedName("itemAdditionalAllergen")
    private String itemAdditionalAllergen;

    @SerializedName("itemAdditionalIngredient")
    private String itemAdditionalIngredient;

    /**
     * No code in this class writes it, so getMaxAge gives back -1.
     */
    @Exclude
    private long _maxAge = -1;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public long getExternalId() {
        return externalId;
    }

    public void setExternalId(final long externalId) {
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getPortion() {
        return portion;
    }

    public void setPortion(final String portion) {
        this.portion = portion;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public void setHeroImageUrl(final String heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(final String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getRecipeDetails() {
        return recipeDetails;
    }

    public void setRecipeDetails(final String recipeDetails) {
        this.recipeDetails = recipeDetails;
    }

    public RealmList<Nutrient> getNutrients() {
        return nutrients;
    }

    public void setNutrients(final RealmList<Nutrient> nutrients) {
        // Replaces the list object itself rather than copying into the existing one, so the
        // caller's list becomes the item's list; the other list setters behave the same way.
        this.nutrients = nutrients;
    }

    public RealmList<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(final RealmList<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public RealmList<RelationItem> getRelations() {
        return relations;
    }

    public void setRelations(final RealmList<RelationItem> relations) {
        this.relations = relations;
    }

    public RealmList<String> getFooter() {
        return footer;
    }

    public void setFooter(final RealmList<String> footer) {
        this.footer = footer;
    }

    public String getItemAllergen() {
        return itemAllergen;
    }

    public void setItemAllergen(final String itemAllergen) {
        this.itemAllergen = itemAllergen;
    }

    public String getItemAdditionalAllergen() {
        return itemAdditionalAllergen;
    }

    public void setItemAdditionalAllergen(final String itemAdditionalAllergen) {
        this.itemAdditionalAllergen = itemAdditionalAllergen;
    }

    public String getItemAdditionalIngredient() {
        return itemAdditionalIngredient;
    }

    public void setItemAdditionalIngredient(final String itemAdditionalIngredient) {
        this.itemAdditionalIngredient = itemAdditionalIngredient;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
