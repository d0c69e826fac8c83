/*
 * Describes one menu category as read from JSON and stored in Realm: its ID, display order,
 * reference and image names, and the products, menu types and restrictions it lists. The Names
 * array goes through MenuCategoryNameDeserializer instead of Gson's default mapping. Its field
 * sits after the timing methods, which changes nothing at runtime. The creation stamp and max age
 * follow the RootStorage pattern shared by the catalog models.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.parser.MenuCategoryNameDeserializer;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

/**
 * A category of the menu: its ID, names, display order and image, and the products in it.
 */
@RealmClass
public class MenuCategory implements RootStorage {

    /**
     * A long, while the entries of the Products and MenuTypes lists below are Integer values.
     */
    @SerializedName("ID")
    private long categoryId;

    /**
     * Nothing here sorts by this value; callers order the categories with it.
     */
    @SerializedName("DisplayOrder")
    private int displayOrder;

    @SerializedName("ReferenceName")
    private String referenceName;

    @SerializedName("ImageName")
    private String imageName;

    /**
     * The JSON Products array arrives as integers, not Product objects, and they are not resolved
     * to products here.
     */
    @SerializedName("Products")
    private RealmList<Integer> products;

    @SerializedName("MenuTypes")
    private RealmList<Integer> menuTypes;

    /**
     * Restrictions are kept as plain strings, and this class gives them no meaning.
     */
    @SerializedName("Restrictions")
    private RealmList<String> restrictions;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public RealmList<Integer> getProducts() {
        return products;
    }

    public void setProducts(RealmList<Integer> products) {
        this.products = products;
    }

    public RealmList<Integer> getMenuTypes() {
        return menuTypes;
    }

    public void setMenuTypes(RealmList<Integer> menuTypes) {
        this.menuTypes = menuTypes;
    }

    public RealmList<String> getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(RealmList<String> restrictions) {
        this.restrictions = restrictions;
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
     * Reads _createdOn now, so set a new creation date before this call, not after it.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    @JsonAdapter(MenuCategoryNameDeserializer.class)
    @SerializedName("Names")
    private RealmList<MenuCategoryName> categoryNames;

    /**
     * Returns the stored RealmList typed as List, so callers see the same list that the setter
     * took.
     */
    public List<MenuCategoryName> getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(RealmList<MenuCategoryName> categoryNames) {
        this.categoryNames = categoryNames;
    }
}
