/*
 * Holds one line of a cart totalization result as both a Gson-mapped response object and a
 * Realm-stored record. Each JSON key named in a @SerializedName annotation fills the matching
 * field, and every public getter and setter goes through a realmGet$/realmSet$ accessor; here that
 * accessor reads or writes the field directly, and it is the route a Realm proxy subclass can
 * override. Entries nest, because choices holds further instances of this same type next to the
 * customization and tax lists. Two @Exclude long fields carry a creation time and a maximum age:
 * the constructor stamps the creation time, and setTtl derives the maximum age from it, so
 * setCreatedOn must run before setTtl when both are used. equals, hashCode and toString all cover
 * the same thirteen content fields and leave out cause and both timestamps.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalTotalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartTotalizationResultCartTotalTotal implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalTotalRealmProxyInterface {

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("customizations")
    private RealmList<CartTotalizationResultCartTotalCustomization> customizations;

    /**
     * Each choice is itself a CartTotalizationResultCartTotalTotal, so one total can hold a tree
     * of nested totals; equals, hashCode and toString reach into that tree through the list's own
     * methods.
     */
    @SerializedName("choices")
    private RealmList<CartTotalizationResultCartTotalTotal> choices;

    @SerializedName("name")
    private String name;

    /**
     * Like every accessor in this class, this reads through realmGet$ rather than the field, so a
     * proxy subclass that overrides realmGet$baseAmount supplies the value instead of this field.
     */
    public Integer getBaseAmount() {
        return realmGet$baseAmount();
    }

    public void setBaseAmount(Integer baseAmount) {
        realmSet$baseAmount(baseAmount);
    }

    @SerializedName("baseAmount")
    private Integer baseAmount;

    public RealmList<CartTotalizationResultCartTotalTotal> getChoices() {
        return realmGet$choices();
    }

    public void setChoices(RealmList<CartTotalizationResultCartTotalTotal> choices) {
        realmSet$choices(choices);
    }

    public RealmList<CartTotalizationResultCartTotalCustomization> getCustomizations() {
        return realmGet$customizations();
    }

    public void setCustomizations(RealmList<CartTotalizationResultCartTotalCustomization> customizations) {
        realmSet$customizations(customizations);
    }

    public Long getID() {
        return realmGet$ID();
    }

    public void setID(Long ID) {
        realmSet$ID(ID);
    }

    @SerializedName("ID")
    private Long ID;

    /**
     * Creation time in milliseconds since the epoch, the unit Date.getTime() returns; the
     * constructor sets it to the current time, and setTtl reads it.
     */
    @Exclude
    private long _createdOn;

    /**
     * Starts at -1 from the constructor and is replaced only by setMaxAge or setTtl; getMaxAge
     * returns it unchanged as this class's RootStorage value.
     */
    @Exclude
    private long _maxAge;

    /**
     * The java.util.Date is saved as a long
     */
    public void setCreatedOn(@NonNull Date date) {
        // A null date throws NullPointerException at getTime(). A maximum age already derived by
        // setTtl is not recomputed from the new time.
        realmSet$_createdOn(date.getTime());
    }

    /**
     * The java.util.Date is saved as a long
     */
    public void setMaxAge(@NonNull Date date) {
        // Stores an absolute moment, not a duration, and overwrites whatever setTtl computed;
        // whichever of the two runs last decides _maxAge.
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
        // Reads _createdOn at call time and passes it, with ttl, to the two-argument getMaxAge
        // supplied through RootStorage; the result overwrites _maxAge. To base the age on a
        // creation time other than construction, call setCreatedOn first.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public CartTotalizationResultCartTotalTotal() {
        // Only a Realm proxy subclass passes this check. Its object context is injected before the
        // realmSet$ calls below, which that subclass may override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamps the construction time and the -1 starting maximum age before any content field,
        // so a new object already holds both values that setTtl and getMaxAge read.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // The content fields start as null. name, cause and image are not listed here, but as
        // object fields they already start as null.
        realmSet$ID(null);
        realmSet$quantity(null);
        realmSet$customizations(null);
        realmSet$choices(null);
        realmSet$baseAmount(null);
        realmSet$originalAmount(null);
        realmSet$finalAmount(null);
        realmSet$net(null);
        realmSet$taxes(null);
        realmSet$gross(null);
        realmSet$totalEnergy(null);
    }

    public Integer getFinalAmount() {
        return realmGet$finalAmount();
    }

    public void setFinalAmount(Integer finalAmount) {
        realmSet$finalAmount(finalAmount);
    }

    @SerializedName("finalAmount")
    private Integer finalAmount;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Integer getNet() {
        return realmGet$net();
    }

    public void setNet(Integer net) {
        realmSet$net(net);
    }

    @SerializedName("net")
    private Integer net;

    public RealmList<CartTotalTax> getTaxes() {
        return realmGet$taxes();
    }

    public void setTaxes(RealmList<CartTotalTax> taxes) {
        realmSet$taxes(taxes);
    }

    /**
     * cause is stored and mapped from JSON but is left out of equals, hashCode and toString, so
     * two totals that differ only in cause compare equal and print alike.
     */
    public String getCause() {
        return realmGet$cause();
    }

    public void setCause(String cause) {
        realmSet$cause(cause);
    }

    @SerializedName("cause")
    private String cause;

    public Integer getGross() {
        return realmGet$gross();
    }

    public void setGross(Integer gross) {
        realmSet$gross(gross);
    }

    public Integer getOriginalAmount() {
        return realmGet$originalAmount();
    }

    public void setOriginalAmount(Integer originalAmount) {
        realmSet$originalAmount(originalAmount);
    }


    @SerializedName("originalAmount")
    private Integer originalAmount;


    @SerializedName("gross")
    private Integer gross;

    public Integer getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(Integer quantity) {
        realmSet$quantity(quantity);
    }

    public Integer getTotalEnergy() {
        return realmGet$totalEnergy();
    }

    public void setTotalEnergy(Integer totalEnergy) {
        realmSet$totalEnergy(totalEnergy);
    }

    @SerializedName("taxes")
    private RealmList<CartTotalTax> taxes;

    @SerializedName("image")
    private String image;

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    @SerializedName("totalEnergy")
    private Integer totalEnergy;
    
    /**
     * Requires the exact same runtime class, so a Realm proxy subclass and a plain instance are
     * never equal even when their values match. Values are read through realmGet$, so a proxy's
     * values are the ones used, and the list fields compare with the lists' own equals.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartTotalizationResultCartTotalTotal cartTotalizationResultCartTotalTotal = (CartTotalizationResultCartTotalTotal) o;
        return Objects.equals(this.realmGet$ID(), cartTotalizationResultCartTotalTotal.realmGet$ID()) &&
                Objects.equals(this.realmGet$quantity(), cartTotalizationResultCartTotalTotal.realmGet$quantity()) &&
                Objects.equals(this.realmGet$customizations(), cartTotalizationResultCartTotalTotal.realmGet$customizations()) &&
                Objects.equals(this.realmGet$choices(), cartTotalizationResultCartTotalTotal.realmGet$choices()) &&
                Objects.equals(this.realmGet$baseAmount(), cartTotalizationResultCartTotalTotal.realmGet$baseAmount()) &&
                Objects.equals(this.realmGet$originalAmount(), cartTotalizationResultCartTotalTotal.realmGet$originalAmount()) &&
                Objects.equals(this.realmGet$finalAmount(), cartTotalizationResultCartTotalTotal.realmGet$finalAmount()) &&
                Objects.equals(this.realmGet$net(), cartTotalizationResultCartTotalTotal.realmGet$net()) &&
                Objects.equals(this.realmGet$taxes(), cartTotalizationResultCartTotalTotal.realmGet$taxes()) &&
                Objects.equals(this.realmGet$gross(), cartTotalizationResultCartTotalTotal.realmGet$gross()) &&
                Objects.equals(this.realmGet$totalEnergy(), cartTotalizationResultCartTotalTotal.realmGet$totalEnergy()) &&
                Objects.equals(this.realmGet$name(), cartTotalizationResultCartTotalTotal.realmGet$name()) &&
                Objects.equals(this.realmGet$image(), cartTotalizationResultCartTotalTotal.realmGet$image());
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal objects get equal hashes;
        // nested choices and lists contribute through their own hashCode.
        return Objects.hash(realmGet$ID(), realmGet$quantity(), realmGet$customizations(), realmGet$choices(), realmGet$baseAmount(), realmGet$originalAmount(), realmGet$finalAmount(), realmGet$net(), realmGet$taxes(), realmGet$gross(), realmGet$totalEnergy(), realmGet$name(), realmGet$image());
    }

    @Override
    public String toString() {
        // Writes one "label: value" line per content field, in the same order as equals, and
        // passes each value through toIndentedString so that multi-line nested output stays
        // indented under its label.
        StringBuilder sb = new StringBuilder();
        sb.append("class CartTotalizationResultCartTotalTotal {\n");

        sb.append("    ID: ").append(toIndentedString(realmGet$ID())).append("\n");
        sb.append("    quantity: ").append(toIndentedString(realmGet$quantity())).append("\n");
        sb.append("    customizations: ").append(toIndentedString(realmGet$customizations())).append("\n");
        sb.append("    choices: ").append(toIndentedString(realmGet$choices())).append("\n");
        sb.append("    baseAmount: ").append(toIndentedString(realmGet$baseAmount())).append("\n");
        sb.append("    originalAmount: ").append(toIndentedString(realmGet$originalAmount())).append("\n");
        sb.append("    finalAmount: ").append(toIndentedString(realmGet$finalAmount())).append("\n");
        sb.append("    net: ").append(toIndentedString(realmGet$net())).append("\n");
        sb.append("    taxes: ").append(toIndentedString(realmGet$taxes())).append("\n");
        sb.append("    gross: ").append(toIndentedString(realmGet$gross())).append("\n");
        sb.append("    totalEnergy: ").append(toIndentedString(realmGet$totalEnergy())).append("\n");
        sb.append("    name: ").append(toIndentedString(realmGet$name())).append("\n");
        sb.append("    image: ").append(toIndentedString(realmGet$image())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(java.lang.Object o) {
        // A null value becomes the text null instead of failing on o.toString().
        if (o == null) {
            return "null";
        }
        // Every line break is followed by four added spaces. For example, nested text "a\nb" is
        // appended as "a\n    b", so its second line lines up inside the parent's block.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The realmGet$/realmSet$ pairs below are plain field reads and writes here. Code in this
     * class calls them rather than the fields, so that a proxy's overrides take effect everywhere.
     */
    @Override
    public Long realmGet$ID() {
        return this.ID;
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
    public Integer realmGet$baseAmount() {
        return this.baseAmount;
    }

    @Override
    public String realmGet$cause() {
        return this.cause;
    }

    @Override
    public RealmList realmGet$choices() {
        return this.choices;
    }

    @Override
    public RealmList realmGet$customizations() {
        return this.customizations;
    }

    @Override
    public Integer realmGet$finalAmount() {
        return this.finalAmount;
    }

    @Override
    public Integer realmGet$gross() {
        return this.gross;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public Integer realmGet$net() {
        return this.net;
    }

    @Override
    public Integer realmGet$originalAmount() {
        return this.originalAmount;
    }

    @Override
    public Integer realmGet$quantity() {
        return this.quantity;
    }

    @Override
    public RealmList realmGet$taxes() {
        return this.taxes;
    }

    @Override
    public Integer realmGet$totalEnergy() {
        return this.totalEnergy;
    }

    @Override
    public void realmSet$ID(Long value) {
        this.ID = value;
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
    public void realmSet$baseAmount(Integer value) {
        this.baseAmount = value;
    }

    @Override
    public void realmSet$cause(String value) {
        this.cause = value;
    }

    @Override
    public void realmSet$choices(RealmList value) {
        this.choices = value;
    }

    @Override
    public void realmSet$customizations(RealmList value) {
        this.customizations = value;
    }

    @Override
    public void realmSet$finalAmount(Integer value) {
        this.finalAmount = value;
    }

    @Override
    public void realmSet$gross(Integer value) {
        this.gross = value;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$net(Integer value) {
        this.net = value;
    }

    @Override
    public void realmSet$originalAmount(Integer value) {
        this.originalAmount = value;
    }

    @Override
    public void realmSet$quantity(Integer value) {
        this.quantity = value;
    }

    @Override
    public void realmSet$taxes(RealmList value) {
        this.taxes = value;
    }

    @Override
    public void realmSet$totalEnergy(Integer value) {
        this.totalEnergy = value;
    }
}
