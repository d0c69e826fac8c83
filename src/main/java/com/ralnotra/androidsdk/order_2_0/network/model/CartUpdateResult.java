/*
 * Holds the response to a cart update as both a Gson-mapped object and a Realm-stored record. The
 * JSON keys in the @SerializedName annotations fill the fields, and each getter and setter goes
 * through a realmGet$/realmSet$ accessor that touches the field directly here and that a Realm
 * proxy subclass can override. The payload pairs a result string and a comment with the updated
 * Cart, a CartValidationResult for failures, an associated customer ID and a string-valued
 * dictionary of product info overrides. The creation time and maximum age live in two @Exclude
 * long fields: the constructor stamps the creation time, and setTtl derives the maximum age from
 * it. equals, hashCode and toString cover the six payload fields only.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartUpdateResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartUpdateResult implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartUpdateResultRealmProxyInterface {

    /**
     * Filled from the JSON key result. Its public accessors are getResult and setResult, and
     * toString prints it under the label result rather than under the field name.
     */
    @SerializedName("result")
    private String cartUpdateResultResult;

    public CartValidationResult getCartValidationFailureResult() {
        return realmGet$cartValidationFailureResult();
    }

    public void setCartValidationFailureResult(CartValidationResult cartValidationFailureResult) {
        realmSet$cartValidationFailureResult(cartValidationFailureResult);
    }

    @SerializedName("cartValidationFailureResult")
    private CartValidationResult cartValidationFailureResult;

    public String getAssociatedCustomerID() {
        return realmGet$associatedCustomerID();
    }

    public void setAssociatedCustomerID(String associatedCustomerID) {
        realmSet$associatedCustomerID(associatedCustomerID);
    }

    @SerializedName("associatedCustomerID")
    private String associatedCustomerID;

    public RealmDictionary<String> getProdInfoOverrides() {
        return realmGet$prodInfoOverrides();
    }

    public void setProdInfoOverrides(RealmDictionary<String> prodInfoOverrides) {
        realmSet$prodInfoOverrides(prodInfoOverrides);
    }

    /**
     * String values keyed by string. equals and hashCode use the dictionary's own equality and
     * hash.
     */
    @SerializedName("prodInfoOverrides")
    private RealmDictionary<String> prodInfoOverrides;

    @SerializedName("resultComment")
    private String resultComment;

    public Cart getCart() {
        return realmGet$cart();
    }

    public void setCart(Cart cart) {
        realmSet$cart(cart);
    }

    @SerializedName("cart")
    private Cart cart;

    /**
     * Milliseconds since the epoch; set to the current time in the constructor and read later by
     * setTtl.
     */
    @Exclude
    private long _createdOn;

    /**
     * Begins at -1 and changes only through setMaxAge or setTtl.
     */
    @Exclude
    private long _maxAge;

    /**
     * The java.util.Date is saved as a long
     */
    public void setCreatedOn(@NonNull Date date) {
        // A null date throws NullPointerException at getTime(); a maximum age already set by
        // setTtl is not recomputed from the new time.
        realmSet$_createdOn(date.getTime());
    }

    /**
     * The java.util.Date is saved as a long
     */
    public void setMaxAge(@NonNull Date date) {
        // Overwrites any value setTtl stored; whichever of the two runs last wins.
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Returns the maximum age of the model
     */
    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Set Time to Live for the object that will be stored in database
     *
     * @param ttl Long
     */
    public void setTtl(long ttl) {
        // Reads _createdOn at call time and hands it, with ttl, to the two-argument getMaxAge from
        // RootStorage, then stores the result. Any setCreatedOn call therefore has to come before
        // this one to affect it.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public CartUpdateResult() {
        // True only for a Realm proxy subclass, whose object context is injected before the
        // realmSet$ calls below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The payload fields are cleared first and the timestamps are set last.
        // cartUpdateResultResult is not listed, but it already starts as null.
        realmSet$resultComment(null);
        realmSet$cartValidationFailureResult(null);
        realmSet$cart(null);
        realmSet$associatedCustomerID(null);
        realmSet$prodInfoOverrides(null);
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    public String getResult() {
        return realmGet$cartUpdateResultResult();
    }

    public void setResult(String result) {
        realmSet$cartUpdateResultResult(result);
    }

    public String getResultComment() {
        return realmGet$resultComment();
    }

    public void setResultComment(String resultComment) {
        realmSet$resultComment(resultComment);
    }


    /**
     * Requires the same runtime class, so a proxy never equals a plain instance. It compares the
     * six payload fields, with the nested Cart and CartValidationResult checked through their own
     * equals, and it ignores both timestamps, so two results with the same payload built
     * milliseconds apart are equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartUpdateResult cartUpdateResult = (CartUpdateResult) o;
        return Objects.equals(this.realmGet$cartUpdateResultResult(), cartUpdateResult.realmGet$cartUpdateResultResult()) &&
                Objects.equals(this.realmGet$resultComment(), cartUpdateResult.realmGet$resultComment()) &&
                Objects.equals(this.realmGet$cartValidationFailureResult(), cartUpdateResult.realmGet$cartValidationFailureResult()) &&
                Objects.equals(this.realmGet$cart(), cartUpdateResult.realmGet$cart()) &&
                Objects.equals(this.realmGet$associatedCustomerID(), cartUpdateResult.realmGet$associatedCustomerID()) &&
                Objects.equals(this.realmGet$prodInfoOverrides(), cartUpdateResult.realmGet$prodInfoOverrides());
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal results hash alike regardless of their
        // timestamps.
        return Objects.hash(realmGet$cartUpdateResultResult(), realmGet$resultComment(), realmGet$cartValidationFailureResult(), realmGet$cart(), realmGet$associatedCustomerID(), realmGet$prodInfoOverrides());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartUpdateResult {\n");

        sb.append("    result: ").append(toIndentedString(realmGet$cartUpdateResultResult())).append("\n");
        sb.append("    resultComment: ").append(toIndentedString(realmGet$resultComment())).append("\n");
        sb.append("    cartValidationFailureResult: ").append(toIndentedString(realmGet$cartValidationFailureResult())).append("\n");
        sb.append("    cart: ").append(toIndentedString(realmGet$cart())).append("\n");
        sb.append("    associatedCustomerID: ").append(toIndentedString(realmGet$associatedCustomerID())).append("\n");
        sb.append("    prodInfoOverrides: ").append(toIndentedString(realmGet$prodInfoOverrides())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * A null value prints as null, and each line break gets four spaces after it, so a nested
     * Cart's multi-line output sits indented under its label.
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public long realmGet$_createdOn() {
        return this._createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return this._maxAge;
    }

    @Override
    public String realmGet$associatedCustomerID() {
        return this.associatedCustomerID;
    }

    @Override
    public Cart realmGet$cart() {
        return this.cart;
    }

    @Override
    public String realmGet$cartUpdateResultResult() {
        return this.cartUpdateResultResult;
    }

    @Override
    public CartValidationResult realmGet$cartValidationFailureResult() {
        return this.cartValidationFailureResult;
    }

    @Override
    public RealmDictionary realmGet$prodInfoOverrides() {
        return this.prodInfoOverrides;
    }

    @Override
    public String realmGet$resultComment() {
        return this.resultComment;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    @Override
    public void realmSet$associatedCustomerID(String value) {
        this.associatedCustomerID = value;
    }

    @Override
    public void realmSet$cart(Cart value) {
        this.cart = value;
    }

    @Override
    public void realmSet$cartUpdateResultResult(String value) {
        this.cartUpdateResultResult = value;
    }

    @Override
    public void realmSet$cartValidationFailureResult(CartValidationResult value) {
        this.cartValidationFailureResult = value;
    }

    @Override
    public void realmSet$prodInfoOverrides(RealmDictionary value) {
        this.prodInfoOverrides = value;
    }

    @Override
    public void realmSet$resultComment(String value) {
        this.resultComment = value;
    }
}
