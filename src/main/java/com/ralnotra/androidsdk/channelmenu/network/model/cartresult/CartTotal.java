/*
 * Holds the figures for one item of a cart result: ID, quantity, original and final amounts, net
 * and gross values, and lists of customizations and taxes, parsed from JSON by Gson and persisted
 * by Realm. The choices list holds further CartTotal objects, so one total can nest others to any
 * depth. Public getters and setters route through realmGet$ and realmSet$ accessors that a Realm
 * proxy can override. The creation time and _maxAge supply the RootStorage expiry data.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartTotal implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalRealmProxyInterface {

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Boxed Long, so an ID missing from the JSON stays null.
     */
    @SerializedName("ID")
    private Long ID;

    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Each element is a CartTotalCustomization carrying its own id, amount and option fields.
     */
    @SerializedName("customizations")
    private RealmList<CartTotalCustomization> customizations;

    /**
     * A self-referencing list: each element is another CartTotal with the same fields, which forms
     * a tree. Code that walks it recursively descends until a choices list is null or empty.
     */
    @SerializedName("choices")
    private RealmList<CartTotal> choices;

    /**
     * Like finalAmount, net and gross, this is an Integer, so each can be null and none holds a
     * fractional part.
     */
    @SerializedName("originalAmount")
    private Integer originalAmount;

    @SerializedName("finalAmount")
    private Integer finalAmount;

    @SerializedName("net")
    private Integer net;

    /**
     * Each element is a CartTotalTax, and the list starts null like the others.
     */
    @SerializedName("taxes")
    private RealmList<CartTotalTax> taxes;

    @SerializedName("gross")
    private Integer gross;

    public Long getID() {
        return realmGet$ID();
    }

    public void setID(Long ID) {
        realmSet$ID(ID);
    }

    public Integer getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(Integer quantity) {
        realmSet$quantity(quantity);
    }

    public RealmList<CartTotalCustomization> getCustomizations() {
        return realmGet$customizations();
    }

    public void setCustomizations(RealmList<CartTotalCustomization> customizations) {
        realmSet$customizations(customizations);
    }

    public RealmList<CartTotal> getChoices() {
        return realmGet$choices();
    }

    public void setChoices(RealmList<CartTotal> choices) {
        realmSet$choices(choices);
    }

    public Integer getOriginalAmount() {
        return realmGet$originalAmount();
    }

    public void setOriginalAmount(Integer originalAmount) {
        realmSet$originalAmount(originalAmount);
    }

    public Integer getFinalAmount() {
        return realmGet$finalAmount();
    }

    public void setFinalAmount(Integer finalAmount) {
        realmSet$finalAmount(finalAmount);
    }

    public Integer getNet() {
        return realmGet$net();
    }

    public void setNet(Integer net) {
        realmSet$net(net);
    }

    public RealmList<CartTotalTax> getTaxes() {
        return realmGet$taxes();
    }

    public void setTaxes(RealmList<CartTotalTax> taxes) {
        realmSet$taxes(taxes);
    }

    public Integer getGross() {
        return realmGet$gross();
    }

    public void setGross(Integer gross) {
        realmSet$gross(gross);
    }

    /**
     * Every data field here starts null, the lists included. Under Gson, any absent key, such as
     * quantity or taxes, therefore reads back as null, and unboxing it into an int throws
     * NullPointerException.
     */
    public CartTotal() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ID(null);
        realmSet$quantity(null);
        realmSet$customizations(null);
        realmSet$choices(null);
        realmSet$originalAmount(null);
        realmSet$finalAmount(null);
        realmSet$net(null);
        realmSet$taxes(null);
        realmSet$gross(null);

        // The creation time is the construction moment in epoch milliseconds, and _maxAge starts
        // at -1 until setMaxAge or setTtl replaces it.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Stores the date's epoch milliseconds, so a Date at epoch plus 60000 ms stores 60000.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Combines the creation time as it stands now with ttl through RootStorage's two-argument
     * getMaxAge; set the creation time first if it needs to change.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public Long realmGet$ID() {
        return ID;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    /**
     * Returns the raw RealmList from the proxy interface; getChoices exposes it as
     * RealmList<CartTotal> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    @Override
    public RealmList realmGet$customizations() {
        return customizations;
    }

    @Override
    public Integer realmGet$finalAmount() {
        return finalAmount;
    }

    @Override
    public Integer realmGet$gross() {
        return gross;
    }

    @Override
    public Integer realmGet$net() {
        return net;
    }

    @Override
    public Integer realmGet$originalAmount() {
        return originalAmount;
    }

    @Override
    public Integer realmGet$quantity() {
        return quantity;
    }

    @Override
    public RealmList realmGet$taxes() {
        return taxes;
    }

    @Override
    public void realmSet$ID(Long ID) {
        this.ID = ID;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        this._createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        this._maxAge = maxAge;
    }

    @Override
    public void realmSet$choices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public void realmSet$customizations(RealmList customizations) {
        this.customizations = customizations;
    }

    @Override
    public void realmSet$finalAmount(Integer finalAmount) {
        this.finalAmount = finalAmount;
    }

    @Override
    public void realmSet$gross(Integer gross) {
        this.gross = gross;
    }

    @Override
    public void realmSet$net(Integer net) {
        this.net = net;
    }

    @Override
    public void realmSet$originalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    @Override
    public void realmSet$quantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$taxes(RealmList taxes) {
        this.taxes = taxes;
    }

}
