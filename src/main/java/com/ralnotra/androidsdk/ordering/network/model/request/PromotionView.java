/*
 * Describes one offer in the order view: a long ID, an integer type, a name and a list of
 * ProductSet entries. OrderView holds these in promotionListView, and Gson writes them under
 * lowercase keys. It shares the RootStorage cache timing of the other models.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;

import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

/**
 * An offer as the server's order view takes it: its ID, type, name and product sets.
 */
@RealmClass
public class PromotionView implements RootStorage {

    @SerializedName("id")
    private long id;

    /**
     * Integer code held as given; 0 when unset.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    /**
     * Null until set; with Gson's default settings a null field is left out of the JSON, so the
     * key is then absent.
     */
    @SerializedName("productSets")
    private List<ProductSet> productSets;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductSet> getProductSets() {
        return productSets;
    }

    public void setProductSets(List<ProductSet> productSets) {
        this.productSets = productSets;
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
        // _createdOn is read here, not kept, so changing it later leaves _maxAge as computed.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
