/*
 * Holds one tax entry of a cart total as a Realm object, with Gson field names base, type, rate
 * and amount, and also carries a creation time and max age. Data access runs through
 * realmGet$/realmSet$ so a Realm proxy can redirect it to the database. equals, hashCode and
 * toString use the four tax fields only.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalTaxRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartTotalTax implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartTotalTaxRealmProxyInterface {

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName("base")
    private Integer base;

    @SerializedName("type")
    private String type;

    @SerializedName("rate")
    private Double rate;

    @SerializedName("amount")
    private Integer amount;

    /**
     * Unlike the other fields, amount starts at 0 instead of null, so a fresh tax already has a
     * numeric amount. Creation time is set from the current date and max age starts at -1, all
     * after the proxy context is injected.
     */
    public CartTotalTax() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCreatedOn(new Date());
        realmSet$_maxAge(-1L);
        setBase(null);
        setType(null);
        setRate(null);
        setAmount(0);
    }

    /**
     * Keeps multi-line values indented under their label by adding four spaces after each newline;
     * null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Compares base, type, rate and amount and ignores the timing fields. Two freshly built
     * instances are equal, since both hold null, null, null and 0, even if their creation times
     * differ by milliseconds.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartTotalTax cartTotalTax = (CartTotalTax) o;
        return Objects.equals(getBase(), cartTotalTax.getBase()) &&
                Objects.equals(getType(), cartTotalTax.getType()) &&
                Objects.equals(getRate(), cartTotalTax.getRate()) &&
                Objects.equals(getAmount(), cartTotalTax.getAmount());
    }

    public Integer getAmount() {
        return realmGet$amount();
    }

    public Integer getBase() {
        return realmGet$base();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public Double getRate() {
        return realmGet$rate();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * Hashes the same four fields as equals, in the same order, so equal taxes share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getBase(), getType(), getRate(), getAmount());
    }

    public void setAmount(Integer amount) {
        realmSet$amount(amount);
    }

    public void setBase(Integer base) {
        realmSet$base(base);
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    public void setRate(Double rate) {
        realmSet$rate(rate);
    }

    /**
     * Derives max age by passing the stored creation time and ttl to the two-argument getMaxAge
     * from RootStorage. Set the creation date first if it should not be the construction time.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * For a new instance this yields the four labels, with base, type and rate shown as null and
     * amount shown as 0.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartTotalTax {\n");

        sb.append("    base: ").append(toIndentedString(getBase())).append("\n");
        sb.append("    type: ").append(toIndentedString(getType())).append("\n");
        sb.append("    rate: ").append(toIndentedString(getRate())).append("\n");
        sb.append("    amount: ").append(toIndentedString(getAmount())).append("\n");
        sb.append("}");
        return sb.toString();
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
    public Integer realmGet$amount() {
        return amount;
    }

    @Override
    public Integer realmGet$base() {
        return base;
    }

    @Override
    public Double realmGet$rate() {
        return rate;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$amount(Integer amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$base(Integer base) {
        this.base = base;
    }

    @Override
    public void realmSet$rate(Double rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
