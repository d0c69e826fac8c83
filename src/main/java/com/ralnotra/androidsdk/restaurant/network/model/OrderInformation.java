/*
 * Gathers a restaurant's ordering settings from JSON: the loyalty flag, the daypart transition
 * offset, the menu type calendar and the auto bag sale settings. Restaurant holds one of these in
 * its orderInformation field. getMaxAge returns -1, since nothing here assigns _maxAge.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * How a restaurant takes orders: its menu calendar, whether loyalty is enabled and whether it
 * adds a bag sale to delivery orders.
 */
@RealmClass
public class OrderInformation implements RootStorage {

    /**
     * False when the JSON leaves the key out.
     */
    @SerializedName("isLoyaltyEnabled")
    private boolean isLoyaltyEnabled;

    /**
     * A bare int with no unit kept here; it is 0 when absent.
     */
    @SerializedName("daypartTransitionOffset")
    private int daypartTransitionOffset;

    /**
     * Empty by default, and null only if a setter or a JSON null makes it so.
     */
    @SerializedName("storeMenuTypeCalendar")
    private RealmList<StoreMenuTypeCalendar> storeMenuTypeCalendar = new RealmList<>();

    /**
     * Null when the JSON has no such object, so callers check for null before reading the flag
     * inside.
     */
    @SerializedName("autoBagSaleInformation")
    private AutoBagSaleInformation autoBagSaleInformation;

    @Exclude
    private long _maxAge = -1;

    public boolean isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(final boolean isLoyaltyEnabled) {
        this.isLoyaltyEnabled = isLoyaltyEnabled;
    }

    public int getDaypartTransitionOffset() {
        return daypartTransitionOffset;
    }

    public void setDaypartTransitionOffset(final int daypartTransitionOffset) {
        this.daypartTransitionOffset = daypartTransitionOffset;
    }

    public AutoBagSaleInformation getAutoBagSaleInformation() {
        return autoBagSaleInformation;
    }

    public void setAutoBagSaleInformation(final AutoBagSaleInformation autoBagSaleInformation) {
        this.autoBagSaleInformation = autoBagSaleInformation;
    }

    public RealmList<StoreMenuTypeCalendar> getStoreMenuTypeCalendar() {
        return storeMenuTypeCalendar;
    }

    public void setStoreMenuTypeCalendar(final RealmList<StoreMenuTypeCalendar> storeMenuTypeCalendar) {
        this.storeMenuTypeCalendar = storeMenuTypeCalendar;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
