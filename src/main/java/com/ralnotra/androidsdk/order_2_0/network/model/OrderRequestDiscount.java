/*
 * Holds one discount entry of an order request, mapped from JSON by Gson through the serialized
 * field names and persisted as a Realm class. Every public getter, setter and fluent setter goes
 * through the realmGet$/realmSet$ accessors of the Realm proxy interface, so a managed proxy
 * instance can supply and store values where this class would otherwise use its plain fields. Two
 * extra fields, _createdOn and _maxAge, carry no serialized name and back the RootStorage age
 * handling: setCreatedOn, setMaxAge and setTtl write them and getMaxAge reads _maxAge. equals,
 * hashCode and toString cover only the seven serialized fields.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestDiscountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestDiscount  implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestDiscountRealmProxyInterface {
    /**
     * Nested reference object, read and written under the JSON key "reference"; null until set or
     * deserialized.
     */
    @SerializedName("reference")
    private OrderRequestReference reference;

    @SerializedName("b64SourceMetaData")
    private String b64SourceMetaData;

    @SerializedName("priority")
    private Long priority;

    /**
     * The flag values isActive, isApplicable, isAutoApplied and calculateDiscount are kept as
     * String, so this model never turns them into booleans and any check of their meaning has to
     * compare the text.
     */
    @SerializedName("isActive")
    private String isActive;

    @SerializedName("isApplicable")
    private String isApplicable;

    @SerializedName("isAutoApplied")
    private String isAutoApplied;

    @SerializedName("calculateDiscount")
    private String calculateDiscount;

    /**
     * Epoch milliseconds at which this object was constructed unless setCreatedOn replaces it;
     * setTtl uses it as the base for the max age.
     */
    @Exclude
    private long _createdOn;

    /**
     * Stays -1 from the constructor until setMaxAge or setTtl stores a value, and getMaxAge
     * reports it as is.
     */
    @Exclude
    private long _maxAge;

    public OrderRequestDiscount() {
        // The object context has to be injected before any realmSet$ call below, because on a
        // proxy instance those calls go to the proxy's own accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The creation time is recorded first, so a later setTtl always has a base even when
        // setCreatedOn is never called.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // The defaults are written through the realmSet$ accessors rather than by field
        // initialisers, so a proxy instance receives the same null values as a plain one.
        realmSet$reference(null);
        realmSet$b64SourceMetaData(null);
        realmSet$priority(null);
        realmSet$isActive(null);
        realmSet$isApplicable(null);
        realmSet$isAutoApplied(null);
        realmSet$calculateDiscount(null);
    }

    /**
    * reference
    **/
    public OrderRequestReference getReference() {
        // Reading through realmGet$ lets a managed proxy return its stored value; on a plain
        // instance it is simply the field.
        return realmGet$reference();
    }

    public void setReference(OrderRequestReference reference) {
        realmSet$reference(reference);
    }

    /**
     * Fluent form of setReference that returns this for chaining, for example new
     * OrderRequestDiscount().reference(r).priority(1L).isActive("true").
     */
    public OrderRequestDiscount reference(OrderRequestReference reference) {
        realmSet$reference(reference);
        return this;
    }

    /**
    * b64SourceMetaData
    **/
    public String getB64SourceMetaData() {
        return realmGet$b64SourceMetaData();
    }

    public void setB64SourceMetaData(String b64SourceMetaData) {
        realmSet$b64SourceMetaData(b64SourceMetaData);
    }

    public OrderRequestDiscount b64SourceMetaData(String b64SourceMetaData) {
        realmSet$b64SourceMetaData(b64SourceMetaData);
        return this;
    }

    /**
    * priority
    **/
    public Long getPriority() {
        return realmGet$priority();
    }

    public void setPriority(Long priority) {
        realmSet$priority(priority);
    }

    public OrderRequestDiscount priority(Long priority) {
        realmSet$priority(priority);
        return this;
    }

    /**
    * isActive
    **/
    public String getIsActive() {
        return realmGet$isActive();
    }

    public void setIsActive(String isActive) {
        realmSet$isActive(isActive);
    }

    public OrderRequestDiscount isActive(String isActive) {
        realmSet$isActive(isActive);
        return this;
    }

    /**
    * isApplicable
    **/
    public String getIsApplicable() {
        return realmGet$isApplicable();
    }

    public void setIsApplicable(String isApplicable) {
        realmSet$isApplicable(isApplicable);
    }

    public OrderRequestDiscount isApplicable(String isApplicable) {
        realmSet$isApplicable(isApplicable);
        return this;
    }

    /**
    * isAutoApplied
    **/
    public String getIsAutoApplied() {
        return realmGet$isAutoApplied();
    }

    public void setIsAutoApplied(String isAutoApplied) {
        realmSet$isAutoApplied(isAutoApplied);
    }

    public OrderRequestDiscount isAutoApplied(String isAutoApplied) {
        realmSet$isAutoApplied(isAutoApplied);
        return this;
    }

    /**
    * calculateDiscount
    **/
    public String getCalculateDiscount() {
        return realmGet$calculateDiscount();
    }

    public void setCalculateDiscount(String calculateDiscount) {
        realmSet$calculateDiscount(calculateDiscount);
    }

    public OrderRequestDiscount calculateDiscount(String calculateDiscount) {
        realmSet$calculateDiscount(calculateDiscount);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() must match exactly, so an instance of any subclass, a Realm proxy included,
        // is never equal to a plain OrderRequestDiscount with the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderRequestDiscount orderRequestDiscount = (OrderRequestDiscount) o;
        // Compares the seven serialized fields through the accessors, and null equals null by
        // Objects.equals. _createdOn and _maxAge are left out, so two copies of the same data with
        // different cache times are equal.
        return Objects.equals(this.realmGet$reference(), orderRequestDiscount.realmGet$reference()) &&
                Objects.equals(this.realmGet$b64SourceMetaData(), orderRequestDiscount.realmGet$b64SourceMetaData()) &&
                Objects.equals(this.realmGet$priority(), orderRequestDiscount.realmGet$priority()) &&
                Objects.equals(this.realmGet$isActive(), orderRequestDiscount.realmGet$isActive()) &&
                Objects.equals(this.realmGet$isApplicable(), orderRequestDiscount.realmGet$isApplicable()) &&
                Objects.equals(this.realmGet$isAutoApplied(), orderRequestDiscount.realmGet$isAutoApplied()) &&
                Objects.equals(this.realmGet$calculateDiscount(), orderRequestDiscount.realmGet$calculateDiscount());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps equal objects at equal
        // hash codes.
        return Objects.hash(realmGet$reference(), realmGet$b64SourceMetaData(), realmGet$priority(), realmGet$isActive(), realmGet$isApplicable(), realmGet$isAutoApplied(), realmGet$calculateDiscount());
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderRequestDiscount {\n");

        // Each value goes through toIndentedString, so a nested object whose own toString spans
        // several lines stays indented under its label.
        sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
        sb.append("    b64SourceMetaData: ").append(toIndentedString(realmGet$b64SourceMetaData())).append("\n");
        sb.append("    priority: ").append(toIndentedString(realmGet$priority())).append("\n");
        sb.append("    isActive: ").append(toIndentedString(realmGet$isActive())).append("\n");
        sb.append("    isApplicable: ").append(toIndentedString(realmGet$isApplicable())).append("\n");
        sb.append("    isAutoApplied: ").append(toIndentedString(realmGet$isAutoApplied())).append("\n");
        sb.append("    calculateDiscount: ").append(toIndentedString(realmGet$calculateDiscount())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Only the lines after the first are shifted, for example "class X {\n  a\n}" becomes
        // "class X {\n      a\n    }".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Replaces only the creation time and does not recompute _maxAge, so call it before setTtl
     * when both are needed.
     */
    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date's epoch milliseconds directly as the max age, without any link to the
     * creation time.
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Passes the current _createdOn and the given ttl to the two-argument getMaxAge of RootStorage
     * and stores its result, so the value depends on the creation time and not on the time of this
     * call.
     */
    public void setTtl(long ttl) {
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
    public void realmSet$_createdOn(long __createdOn) {
        this._createdOn = __createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long __maxAge) {
        this._maxAge = __maxAge;
    }

    @Override
    public String realmGet$b64SourceMetaData() {
        return b64SourceMetaData;
    }

    @Override
    public void realmSet$b64SourceMetaData(String b64SourceMetaData) {
        this.b64SourceMetaData = b64SourceMetaData;
    }

    @Override
    public String realmGet$calculateDiscount() {
        return calculateDiscount;
    }

    @Override
    public void realmSet$calculateDiscount(String calculateDiscount) {
        this.calculateDiscount = calculateDiscount;
    }

    @Override
    public String realmGet$isActive() {
        return isActive;
    }

    @Override
    public void realmSet$isActive(String isActive) {
        this.isActive = isActive;
    }

    @Override
    public String realmGet$isApplicable() {
        return isApplicable;
    }

    @Override
    public void realmSet$isApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    @Override
    public String realmGet$isAutoApplied() {
        return isAutoApplied;
    }

    @Override
    public void realmSet$isAutoApplied(String isAutoApplied) {
        this.isAutoApplied = isAutoApplied;
    }

    @Override
    public Long realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(Long priority) {
        this.priority = priority;
    }

    @Override
    public OrderRequestReference realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(OrderRequestReference reference) {
        this.reference = reference;
    }
}
