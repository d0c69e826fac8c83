/*
 * Holds one promotion entry of an order request, mapped from JSON by Gson under the serialized
 * field names and persisted as a Realm class. Alongside the scalar flags and the priority, it
 * carries two keyed lookups of extra products and extra choice menus, which the put…Item methods
 * create lazily on first insert. All public accessors go through the realmGet$/realmSet$ methods
 * of the Realm proxy interface, so a managed proxy can supply and store values where this class
 * would otherwise use its plain fields. _createdOn and _maxAge carry no serialized name and serve
 * RootStorage's age handling through setCreatedOn, setMaxAge, setTtl and getMaxAge. equals,
 * hashCode and toString cover the eleven serialized fields and leave these two out.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestPromotion  implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionRealmProxyInterface {
    /**
     * Nested reference object under the JSON key "reference"; null until set or deserialized.
     */
    @SerializedName("reference")
    private OrderRequestReference reference;

    @SerializedName("b64SourceMetaData")
    private String b64SourceMetaData;

    @SerializedName("priority")
    private Long priority;

    /**
     * isActive, canAdd, isApplicable, isAutoApplied, suggestiveSell and updateCart are kept as
     * String values, so no boolean conversion happens in this model and callers have to compare
     * the text.
     */
    @SerializedName("isActive")
    private String isActive;

    @SerializedName("canAdd")
    private String canAdd;

    @SerializedName("isApplicable")
    private String isApplicable;

    @SerializedName("isAutoApplied")
    private String isAutoApplied;

    @SerializedName("suggestiveSell")
    private String suggestiveSell;

    @SerializedName("updateCart")
    private String updateCart;

    /**
     * String-keyed dictionary of extra products. It is null after construction, and
     * putAdditionalProductLookupItem creates it on first use.
     */
    @SerializedName("additionalProductLookup")
    private RealmDictionary<OrderRequestPromotionProduct> additionalProductLookup;

    /**
     * String-keyed dictionary of extra choice menus, null after construction and created by
     * putAdditionalChoiceMenuLookupItem on first insert.
     */
    @SerializedName("additionalChoiceMenuLookup")
    private RealmDictionary<OrderRequestPromotionChoiceMenu> additionalChoiceMenuLookup;

    /**
     * Epoch milliseconds of construction unless setCreatedOn replaces it; this is the base that
     * setTtl hands to RootStorage.
     */
    @Exclude
    private long _createdOn;

    /**
     * -1 from the constructor until setMaxAge or setTtl writes it.
     */
    @Exclude
    private long _maxAge;

    public OrderRequestPromotion() {
        // The object context has to be injected before the realmSet$ calls below, because on a
        // proxy instance those calls go to the proxy's own accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The creation time is recorded before anything else, so setTtl has a base even if
        // setCreatedOn is never called.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // Every serialized field, the two dictionaries included, starts as null through its
        // realmSet$ accessor, so a proxy instance gets the same defaults.
        realmSet$reference(null);
        realmSet$b64SourceMetaData(null);
        realmSet$priority(null);
        realmSet$isActive(null);
        realmSet$canAdd(null);
        realmSet$isApplicable(null);
        realmSet$isAutoApplied(null);
        realmSet$suggestiveSell(null);
        realmSet$updateCart(null);
        realmSet$additionalProductLookup(null);
        realmSet$additionalChoiceMenuLookup(null);
    }

    /**
    * reference
    **/
    public OrderRequestReference getReference() {
        // Reads through realmGet$ so a managed proxy can return its stored value; a plain instance
        // returns the field.
        return realmGet$reference();
    }

    public void setReference(OrderRequestReference reference) {
        realmSet$reference(reference);
    }

    /**
     * Fluent form that returns this, so calls chain, for example new
     * OrderRequestPromotion().reference(r).priority(2L).canAdd("true").
     */
    public OrderRequestPromotion reference(OrderRequestReference reference) {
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

    public OrderRequestPromotion b64SourceMetaData(String b64SourceMetaData) {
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

    public OrderRequestPromotion priority(Long priority) {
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

    public OrderRequestPromotion isActive(String isActive) {
        realmSet$isActive(isActive);
        return this;
    }

    /**
    * canAdd
    **/
    public String getCanAdd() {
        return realmGet$canAdd();
    }

    public void setCanAdd(String canAdd) {
        realmSet$canAdd(canAdd);
    }

    public OrderRequestPromotion canAdd(String canAdd) {
        realmSet$canAdd(canAdd);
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

    public OrderRequestPromotion isApplicable(String isApplicable) {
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

    public OrderRequestPromotion isAutoApplied(String isAutoApplied) {
        realmSet$isAutoApplied(isAutoApplied);
        return this;
    }

    /**
    * suggestiveSell
    **/
    public String getSuggestiveSell() {
        return realmGet$suggestiveSell();
    }

    public void setSuggestiveSell(String suggestiveSell) {
        realmSet$suggestiveSell(suggestiveSell);
    }

    public OrderRequestPromotion suggestiveSell(String suggestiveSell) {
        realmSet$suggestiveSell(suggestiveSell);
        return this;
    }

    /**
    * updateCart
    **/
    public String getUpdateCart() {
        return realmGet$updateCart();
    }

    public void setUpdateCart(String updateCart) {
        realmSet$updateCart(updateCart);
    }

    public OrderRequestPromotion updateCart(String updateCart) {
        realmSet$updateCart(updateCart);
        return this;
    }

    /**
    * additionalProductLookup
    **/
    public RealmDictionary<OrderRequestPromotionProduct> getAdditionalProductLookup() {
        // Returns the dictionary as is, which may be null; it is not created here, only by the
        // put…Item method.
        return realmGet$additionalProductLookup();
    }

    public void setAdditionalProductLookup(RealmDictionary<OrderRequestPromotionProduct> additionalProductLookup) {
        realmSet$additionalProductLookup(additionalProductLookup);
    }

    /**
     * Replaces the whole dictionary, including with null, and discards any entries added before.
     */
    public OrderRequestPromotion additionalProductLookup(RealmDictionary<OrderRequestPromotionProduct> additionalProductLookup) {
        realmSet$additionalProductLookup(additionalProductLookup);
        return this;
    }

    /**
     * Adds one entry and returns this. On the first call the field is still null from the
     * constructor, so a new empty RealmDictionary is stored and then filled, which means a loop of
     * puts on a fresh object builds one shared dictionary. A put with a key that is already
     * present replaces that key's value under the Map contract.
     */
    public OrderRequestPromotion putAdditionalProductLookupItem(String key, OrderRequestPromotionProduct additionalProductLookupItem) {
        if (realmGet$additionalProductLookup() == null) {
            // The new dictionary has to be stored through realmSet$ before the put below, because
            // the put reads it back through realmGet$.
            realmSet$additionalProductLookup(new RealmDictionary<OrderRequestPromotionProduct>());
        }
        realmGet$additionalProductLookup().put(key, additionalProductLookupItem);
        return this;
    }

    /**
    * additionalChoiceMenuLookup
    **/
    public RealmDictionary<OrderRequestPromotionChoiceMenu> getAdditionalChoiceMenuLookup() {
        return realmGet$additionalChoiceMenuLookup();
    }

    public void setAdditionalChoiceMenuLookup(RealmDictionary<OrderRequestPromotionChoiceMenu> additionalChoiceMenuLookup) {
        realmSet$additionalChoiceMenuLookup(additionalChoiceMenuLookup);
    }

    public OrderRequestPromotion additionalChoiceMenuLookup(RealmDictionary<OrderRequestPromotionChoiceMenu> additionalChoiceMenuLookup) {
        realmSet$additionalChoiceMenuLookup(additionalChoiceMenuLookup);
        return this;
    }

    /**
     * Same lazy pattern as putAdditionalProductLookupItem: the first call stores a new empty
     * dictionary, later calls add to it, and a repeated key overwrites its earlier value.
     */
    public OrderRequestPromotion putAdditionalChoiceMenuLookupItem(String key, OrderRequestPromotionChoiceMenu additionalChoiceMenuLookupItem) {
        if (realmGet$additionalChoiceMenuLookup() == null) {
            realmSet$additionalChoiceMenuLookup(new RealmDictionary<OrderRequestPromotionChoiceMenu>());
        }
        realmGet$additionalChoiceMenuLookup().put(key, additionalChoiceMenuLookupItem);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass, such as a Realm proxy,
        // never equals a plain OrderRequestPromotion holding the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderRequestPromotion orderRequestPromotion = (OrderRequestPromotion) o;
        // Compares all eleven serialized fields through the accessors, with null equal to null by
        // Objects.equals. The two dictionaries are compared with their own equals, and _createdOn
        // and _maxAge take no part.
        return Objects.equals(this.realmGet$reference(), orderRequestPromotion.realmGet$reference()) &&
                Objects.equals(this.realmGet$b64SourceMetaData(), orderRequestPromotion.realmGet$b64SourceMetaData()) &&
                Objects.equals(this.realmGet$priority(), orderRequestPromotion.realmGet$priority()) &&
                Objects.equals(this.realmGet$isActive(), orderRequestPromotion.realmGet$isActive()) &&
                Objects.equals(this.realmGet$canAdd(), orderRequestPromotion.realmGet$canAdd()) &&
                Objects.equals(this.realmGet$isApplicable(), orderRequestPromotion.realmGet$isApplicable()) &&
                Objects.equals(this.realmGet$isAutoApplied(), orderRequestPromotion.realmGet$isAutoApplied()) &&
                Objects.equals(this.realmGet$suggestiveSell(), orderRequestPromotion.realmGet$suggestiveSell()) &&
                Objects.equals(this.realmGet$updateCart(), orderRequestPromotion.realmGet$updateCart()) &&
                Objects.equals(this.realmGet$additionalProductLookup(), orderRequestPromotion.realmGet$additionalProductLookup()) &&
                Objects.equals(this.realmGet$additionalChoiceMenuLookup(), orderRequestPromotion.realmGet$additionalChoiceMenuLookup());
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects get equal hash
        // codes; changing an entry in a dictionary changes the hash of the promotion that holds
        // it.
        return Objects.hash(realmGet$reference(), realmGet$b64SourceMetaData(), realmGet$priority(), realmGet$isActive(), realmGet$canAdd(), realmGet$isApplicable(), realmGet$isAutoApplied(), realmGet$suggestiveSell(), realmGet$updateCart(), realmGet$additionalProductLookup(), realmGet$additionalChoiceMenuLookup());
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderRequestPromotion {\n");

        // Each value, the dictionaries included, passes through toIndentedString, so nested
        // multi-line output stays indented below its label.
        sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
        sb.append("    b64SourceMetaData: ").append(toIndentedString(realmGet$b64SourceMetaData())).append("\n");
        sb.append("    priority: ").append(toIndentedString(realmGet$priority())).append("\n");
        sb.append("    isActive: ").append(toIndentedString(realmGet$isActive())).append("\n");
        sb.append("    canAdd: ").append(toIndentedString(realmGet$canAdd())).append("\n");
        sb.append("    isApplicable: ").append(toIndentedString(realmGet$isApplicable())).append("\n");
        sb.append("    isAutoApplied: ").append(toIndentedString(realmGet$isAutoApplied())).append("\n");
        sb.append("    suggestiveSell: ").append(toIndentedString(realmGet$suggestiveSell())).append("\n");
        sb.append("    updateCart: ").append(toIndentedString(realmGet$updateCart())).append("\n");
        sb.append("    additionalProductLookup: ").append(toIndentedString(realmGet$additionalProductLookup())).append("\n");
        sb.append("    additionalChoiceMenuLookup: ").append(toIndentedString(realmGet$additionalChoiceMenuLookup())).append("\n");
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
        // Every newline gains four spaces after it, so only the lines after the first are shifted,
        // for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Changes only the creation time; a max age already computed by setTtl is not updated, so call
     * this first.
     */
    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Takes the date's epoch milliseconds as the max age directly, independent of the creation
     * time.
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Hands the stored creation time and ttl to RootStorage's two-argument getMaxAge and keeps the
     * result, so calling it twice with the same ttl gives the same value unless the creation time
     * changed in between.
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
    public String realmGet$canAdd() {
        return canAdd;
    }

    @Override
    public void realmSet$canAdd(String canAdd) {
        this.canAdd = canAdd;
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

    @Override
    public String realmGet$suggestiveSell() {
        return suggestiveSell;
    }

    @Override
    public void realmSet$suggestiveSell(String suggestiveSell) {
        this.suggestiveSell = suggestiveSell;
    }

    @Override
    public String realmGet$updateCart() {
        return updateCart;
    }

    @Override
    public void realmSet$updateCart(String updateCart) {
        this.updateCart = updateCart;
    }

    @Override
    public RealmDictionary realmGet$additionalProductLookup() {
        return additionalProductLookup;
    }

    @Override
    public void realmSet$additionalProductLookup(RealmDictionary additionalProductLookup) {
        this.additionalProductLookup = additionalProductLookup;
    }

    @Override
    public RealmDictionary realmGet$additionalChoiceMenuLookup() {
        return additionalChoiceMenuLookup;
    }

    @Override
    public void realmSet$additionalChoiceMenuLookup(RealmDictionary additionalChoiceMenuLookup) {
        this.additionalChoiceMenuLookup = additionalChoiceMenuLookup;
    }
}
