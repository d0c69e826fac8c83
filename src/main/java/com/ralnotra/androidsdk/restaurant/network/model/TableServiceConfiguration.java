/*
 * Carries the lowest and highest table locator number as two nullable Integers for Gson and Realm.
 * Unlike the other records in this package, it does not implement RootStorage, so it has no
 * getMaxAge.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;

/**
 * The restaurant's table service settings: the range of table locator numbers a guest may enter.
 */
@RealmClass
public class TableServiceConfiguration {

    /**
     * Integer, not int: a missing bound stays null, and unboxing it into an int throws. Nothing
     * checks that the min does not exceed the max.
     */
    @SerializedName("tableServiceLocatorMaxNumberValue")
    private Integer tableServiceLocatorMaxNumberValue;

    @SerializedName("tableServiceLocatorMinNumberValue")
    private Integer tableServiceLocatorMinNumberValue;

    public Integer getTableServiceLocatorMaxNumberValue() {
        return tableServiceLocatorMaxNumberValue;
    }

    public void setTableServiceLocatorMaxNumberValue(Integer tableServiceLocatorMaxNumberValue) {
        this.tableServiceLocatorMaxNumberValue = tableServiceLocatorMaxNumberValue;
    }

    public Integer getTableServiceLocatorMinNumberValue() {
        return tableServiceLocatorMinNumberValue;
    }

    public void setTableServiceLocatorMinNumberValue(Integer tableServiceLocatorMinNumberValue) {
        this.tableServiceLocatorMinNumberValue = tableServiceLocatorMinNumberValue;
    }
}
