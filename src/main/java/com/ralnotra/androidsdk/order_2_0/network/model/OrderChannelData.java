/*
 * Holds a channel's name and isRoa flag as a Gson-mapped, Realm-stored record, plus two @Exclude
 * timing fields, _createdOn and _maxAge, that serve the RootStorage expiry contract. Every public
 * getter and setter goes through the realmGet$/realmSet$ accessors rather than touching fields
 * directly. The constructor stamps the creation time. setTtl later derives _maxAge from that
 * stamp, so a caller who changes the creation time must call setCreatedOn before setTtl. equals,
 * hashCode and toString cover only name and isRoa.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderChannelDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * The type Order channel data.
 */
@RealmClass
public class OrderChannelData implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_OrderChannelDataRealmProxyInterface {
    @SerializedName("name")
    private String name;

    @SerializedName("isRoa")
    private boolean isRoa;

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    /**
     * Instantiates a new Order channel data.
     */
    public OrderChannelData() {
        // On a RealmObjectProxy instance the context must be injected first, since the realmSet$
        // calls below run through the proxy's accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The creation time is the current time in epoch milliseconds, and _maxAge holds -1 until
        // setMaxAge or setTtl replaces it.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$name(null);
        realmSet$isRoa(false);
    }


    /**
     * Name order channel data.
     *
     * @param name the name
     * @return the order channel data
     */
    public OrderChannelData name(String name) {
        realmSet$name(name);
        return this;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Is roa is roa.
     *
     * @return the is roa
     */
    public Boolean isIsRoa() {
        return realmGet$isRoa();
    }

    /**
     * Sets is roa.
     *
     * @param isRoa the is roa
     */
    public void setIsRoa(Boolean isRoa) {
        // The Boolean is unboxed for the primitive setter, so passing null throws
        // NullPointerException.
        realmSet$isRoa(isRoa);
    }



    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderChannelData orderChannelData = (OrderChannelData) o;
        return Objects.equals(this.realmGet$name(), orderChannelData.realmGet$name()) &&
                Objects.equals(this.realmGet$isRoa(), orderChannelData.realmGet$isRoa());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$name(), realmGet$isRoa());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderChannelData {\n");

        sb.append("    name: ").append(toIndentedString(realmGet$name())).append("\n");
        sb.append("    isRoa: ").append(toIndentedString(realmGet$isRoa())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Four spaces follow each newline, so "a\nb" becomes "a\n    b" and a nested block lines
        // up under its field label.
        return o.toString().replace("\n", "\n    ");
    }

    public void setCreatedOn(@NonNull final Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull final Date date) {
        // The date's epoch milliseconds are stored directly as the max age, an absolute time
        // rather than a duration.
        realmSet$_maxAge(date.getTime());
    }

    public void setTtl(final long ttl) {
        // Passes the stored creation time and the ttl to RootStorage's two-argument getMaxAge, so
        // the result depends on whatever _createdOn holds at the moment of the call.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public boolean realmGet$isRoa() {
        return isRoa;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        _createdOn = value;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        _maxAge = value;
    }

    @Override
    public void realmSet$isRoa(boolean value) {
        isRoa = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }
}
