/*
 * One fee line of a quote, read from JSON and stored by Realm: a code, a title and a PLU, an
 * amount, minimum and maximum thresholds, a percentage, and who the fee is charged to and owned
 * by. The fields are independent; no method computes a fee from the thresholds or the percentage.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A fee of a delivery quote.
 */
@RealmClass
public class DeliveryOptionsRestaurantFee implements RootStorage {

    /**
     * The int and double fields default to 0 when the JSON leaves them out, so a missing value and
     * a real 0 look the same to callers.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("title")
    private String title;

    /**
     * A double, so amounts are binary floating point. Summing them can show rounding, as 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    @SerializedName("value")
    private double value;

    @SerializedName("plu")
    private int plu;

    @SerializedName("minThreshold")
    private double minThreshold;

    @SerializedName("maxThreshold")
    private double maxThreshold;

    /**
     * Free text, like title and ownedBy. These text fields are null when absent, unlike the
     * numeric fields, which read as 0.
     */
    @SerializedName("chargedTo")
    private String chargedTo;

    @SerializedName("percentage")
    private double percentage;

    @SerializedName("ownedBy")
    private String ownedBy;

    /**
     * Excluded from JSON and without a setter, so getMaxAge returns -1 unless this field is
     * assigned directly.
     */
    @Exclude
    private long _maxAge = -1;

    public int getCode() {
        return code;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    public int getPlu() {
        return plu;
    }

    public void setPlu(final int plu) {
        this.plu = plu;
    }

    public double getMinThreshold() {
        return minThreshold;
    }

    public void setMinThreshold(final double minThreshold) {
        this.minThreshold = minThreshold;
    }

    public double getMaxThreshold() {
        return maxThreshold;
    }

    public void setMaxThreshold(final double maxThreshold) {
        this.maxThreshold = maxThreshold;
    }

    public String getChargedTo() {
        return chargedTo;
    }

    public void setChargedTo(final String chargedTo) {
        this.chargedTo = chargedTo;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(final double percentage) {
        this.percentage = percentage;
    }

    public String getOwnedBy() {
        return ownedBy;
    }

    public void setOwnedBy(final String ownedBy) {
        this.ownedBy = ownedBy;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
