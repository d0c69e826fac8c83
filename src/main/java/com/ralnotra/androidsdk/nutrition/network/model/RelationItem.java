/*
 * A link from one nutrition item to another, read from the item's relations array and stored with
 * it in Realm. It carries both ids of the target, the label to show and whether it is the default
 * choice. It has no primary key, so each owning item stores its own copy.
 */
package com.ralnotra.androidsdk.nutrition.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * An item related to a product (such as another size), shown with its label.
 */
@RealmClass
public class RelationItem implements RootStorage {

    @SerializedName("id")
    private int id;

    @SerializedName("externalId")
    private long externalId;

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    /**
     * Gson maps the JSON key isDefault here; the accessors are isDefault() and setDefault(),
     * following the boolean getter form.
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Never assigned in this class, so getMaxAge returns -1.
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

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(final boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
