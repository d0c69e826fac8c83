/*
 * Groups what a restaurant offers into one Realm record that Gson builds from JSON: the product
 * codes currently unavailable, its points of distribution and an optional table service block.
 * Both lists start empty, so their getters return a list rather than null when the JSON omits
 * them; a setter given null replaces that list with null.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * What the restaurant sells: its points of distribution and the products it is out of.
 */
@RealmClass
public class RestaurantCatalog implements RootStorage {

    @SerializedName("outageProductCodes")
    private RealmList<String> outageProductCodes = new RealmList<>();

    @SerializedName("pointsOfDistribution")
    private RealmList<PointOfDistribution> pointsOfDistribution = new RealmList<>();

    /**
     * Left null when the JSON has no tableService key, so callers must check it before reading its
     * bounds.
     */
    @SerializedName("tableService")
    private TableServiceConfiguration tableService;

    /**
     * Starts at -1 and no method here changes it.
     */
    @Exclude
    private long _maxAge = -1;

    public RealmList<String> getOutageProductCodes() {
        return outageProductCodes;
    }

    public void setOutageProductCodes(final RealmList<String> outageProductCodes) {
        this.outageProductCodes = outageProductCodes;
    }

    public RealmList<PointOfDistribution> getPointsOfDistribution() {
        return pointsOfDistribution;
    }

    public void setPointsOfDistribution(final RealmList<PointOfDistribution> pointsOfDistribution) {
        this.pointsOfDistribution = pointsOfDistribution;
    }

    public TableServiceConfiguration getTableService() {
        return tableService;
    }

    public void setTableService(final TableServiceConfiguration tableService) {
        this.tableService = tableService;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
