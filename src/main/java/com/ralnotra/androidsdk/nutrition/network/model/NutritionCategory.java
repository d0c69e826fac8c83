/*
 * A category as both Gson and Realm see it: Gson fills it from the category JSON, including the
 * nested items array, and Realm stores it under its id. Its items are NutritionItem rows, which
 * have their own primary key, so an item listed by two categories can be the same stored row.
 */
package com.ralnotra.androidsdk.nutrition.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A category of the nutrition information (such as burgers), with its items.
 */
@RealmClass
public class NutritionCategory implements RootStorage {

    /**
     * Primary key: only one stored category per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Kept as the raw int from the JSON; nothing in this class sorts by it.
     */
    @SerializedName("displayOrder")
    private int displayOrder;

    @SerializedName("heroImageUrl")
    private String heroImageUrl;

    @SerializedName("thumbnailImageUrl")
    private String thumbnailImageUrl;

    /**
     * The JSON key items is read into nutritionItems, the one field here whose name differs from
     * its key. It starts as an empty list, so a category built with the no-argument constructor
     * from JSON without that key returns an empty list.
     */
    @SerializedName("items")
    private RealmList<NutritionItem> nutritionItems = new RealmList<>();

    /**
     * Never set in this class; getMaxAge returns -1.
     */
    @Exclude
    private long _maxAge = -1;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(final int displayOrder) {
        this.displayOrder = displayOrder;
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

    public RealmList<NutritionItem> getNutritionItems() {
        return nutritionItems;
    }

    public void setNutritionItems(final RealmList<NutritionItem> nutritionItems) {
        this.nutritionItems = nutritionItems;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
