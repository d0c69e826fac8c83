/*
 * Represents one priced line of a cart total as a Realm object that Gson fills from fields named
 * ID, quantity, customizations, choices, baseAmount, originalAmount, finalAmount, net, taxes,
 * gross and totalEnergy. Each line can hold nested CartTotalTotal entries in choices, so a single
 * instance is the root of a tree, with CartTotalCustomization and CartTotalTax lists hanging off
 * each node. equals, hashCode and toString all walk that tree through the realmGet$ accessors,
 * while the timing fields _createdOn and _maxAge stay outside those comparisons. setTtl depends on
 * the creation time, so call setCreatedOn before it when a specific date is wanted.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalTotalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartTotalTotal implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartTotalTotalRealmProxyInterface {

    @SerializedName("ID")
    private Long ID;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("customizations")
    private RealmList<CartTotalCustomization> customizations;

    /**
     * This list refers back to its own class: each choice is another CartTotalTotal with its own
     * amounts, taxes and further choices, so the depth of the tree is set by the data, not by this
     * class.
     */
    @SerializedName("choices")
    private RealmList<CartTotalTotal> choices;

    @SerializedName("baseAmount")
    private Integer baseAmount;

    @SerializedName("originalAmount")
    private Integer originalAmount;

    @SerializedName("finalAmount")
    private Integer finalAmount;

    @SerializedName("net")
    private Integer net;

    @SerializedName("taxes")
    private RealmList<CartTotalTax> taxes;

    @SerializedName("gross")
    private Integer gross;

    @SerializedName("totalEnergy")
    private Integer totalEnergy;

    /**
     * Not part of equals, hashCode or toString, so two lines fetched at different times can still
     * compare equal.
     */
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Every data field is set to null explicitly, so the list getters return null rather than an
     * empty list until a setter or Gson supplies one, and callers walking choices or taxes must
     * check for null. Creation time is the current time and max age starts at -1.
     */
    public CartTotalTotal() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setID(null);
        setQuantity(null);
        setCustomizations(null);
        setChoices(null);
        setBaseAmount(null);
        setOriginalAmount(null);
        setFinalAmount(null);
        setNet(null);
        setTaxes(null);
        setGross(null);
        setTotalEnergy(null);
        setCreatedOn(new Date());
        realmSet$_maxAge(-1L);

    }

    /**
     * Adds four spaces to the start of every line after the first, so a nested list whose elements
     * print over several lines stays indented one level under its label. With deeper choices the
     * prefixes add up, one level per nesting.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Compares all eleven data fields with Objects.equals. For the three lists this is list
     * equality, element by element in order, so the check descends through every nested choice and
     * its taxes and customizations. Two trees with the same items in a different order are not
     * equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartTotalTotal cartTotalTotal = (CartTotalTotal) o;
        return Objects.equals(getID(), cartTotalTotal.getID()) &&
                Objects.equals(getQuantity(), cartTotalTotal.getQuantity()) &&
                Objects.equals(getCustomizations(), cartTotalTotal.getCustomizations()) &&
                Objects.equals(getChoices(), cartTotalTotal.getChoices()) &&
                Objects.equals(getBaseAmount(), cartTotalTotal.getBaseAmount()) &&
                Objects.equals(getOriginalAmount(), cartTotalTotal.getOriginalAmount()) &&
                Objects.equals(getFinalAmount(), cartTotalTotal.getFinalAmount()) &&
                Objects.equals(getNet(), cartTotalTotal.getNet()) &&
                Objects.equals(getTaxes(), cartTotalTotal.getTaxes()) &&
                Objects.equals(getGross(), cartTotalTotal.getGross()) &&
                Objects.equals(getTotalEnergy(), cartTotalTotal.getTotalEnergy());
    }

    public Integer getBaseAmount() {
        return realmGet$baseAmount();
    }

    public RealmList<CartTotalTotal> getChoices() {
        return realmGet$choices();
    }

    public RealmList<CartTotalCustomization> getCustomizations() {
        return realmGet$customizations();
    }

    public Integer getFinalAmount() {
        return realmGet$finalAmount();
    }

    public Integer getGross() {
        return realmGet$gross();
    }

    public Long getID() {
        return realmGet$ID();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public Integer getNet() {
        return realmGet$net();
    }

    public Integer getOriginalAmount() {
        return realmGet$originalAmount();
    }

    public Integer getQuantity() {
        return realmGet$quantity();
    }

    public RealmList<CartTotalTax> getTaxes() {
        return realmGet$taxes();
    }

    public Integer getTotalEnergy() {
        return realmGet$totalEnergy();
    }

    /**
     * Hashes the same eleven fields in the same order as equals, so equal lines get equal codes.
     * The list fields hash by content, which visits the whole tree on each call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getID(), getQuantity(), getCustomizations(), getChoices(), getBaseAmount(), getOriginalAmount(), getFinalAmount(), getNet(), getTaxes(), getGross(), getTotalEnergy());
    }

    public void setBaseAmount(Integer baseAmount) {
        realmSet$baseAmount(baseAmount);
    }

    /**
     * Accepts null, which is also the value the constructor starts with.
     */
    public void setChoices(RealmList<CartTotalTotal> choices) {
        realmSet$choices(choices);
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setCustomizations(RealmList<CartTotalCustomization> customizations) {
        realmSet$customizations(customizations);
    }

    public void setFinalAmount(Integer finalAmount) {
        realmSet$finalAmount(finalAmount);
    }

    public void setGross(Integer gross) {
        realmSet$gross(gross);
    }

    public void setID(Long ID) {
        realmSet$ID(ID);
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    public void setNet(Integer net) {
        realmSet$net(net);
    }

    public void setOriginalAmount(Integer originalAmount) {
        realmSet$originalAmount(originalAmount);
    }

    public void setQuantity(Integer quantity) {
        realmSet$quantity(quantity);
    }

    public void setTaxes(RealmList<CartTotalTax> taxes) {
        realmSet$taxes(taxes);
    }

    public void setTotalEnergy(Integer totalEnergy) {
        realmSet$totalEnergy(totalEnergy);
    }

    /**
     * Hands the stored creation time and ttl to the two-argument getMaxAge from RootStorage and
     * keeps its result as the max age, replacing the -1 set at construction.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * Writes one labelled line per data field inside a class header. A line with ID 5 and no other
     * values prints ID: 5 followed by ten fields shown as null. Nested lists print through their
     * own toString, indented by toIndentedString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartTotalTotal {\n");

        sb.append("    ID: ").append(toIndentedString(getID())).append("\n");
        sb.append("    quantity: ").append(toIndentedString(getQuantity())).append("\n");
        sb.append("    customizations: ").append(toIndentedString(getCustomizations())).append("\n");
        sb.append("    choices: ").append(toIndentedString(getChoices())).append("\n");
        sb.append("    baseAmount: ").append(toIndentedString(getBaseAmount())).append("\n");
        sb.append("    originalAmount: ").append(toIndentedString(getOriginalAmount())).append("\n");
        sb.append("    finalAmount: ").append(toIndentedString(getFinalAmount())).append("\n");
        sb.append("    net: ").append(toIndentedString(getNet())).append("\n");
        sb.append("    taxes: ").append(toIndentedString(getTaxes())).append("\n");
        sb.append("    gross: ").append(toIndentedString(getGross())).append("\n");
        sb.append("    totalEnergy: ").append(toIndentedString(getTotalEnergy())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Plain field read used for unmanaged instances. A Realm proxy overrides these accessors to
     * read the database, which is why the public getters call them instead of reading the fields.
     */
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

    @Override
    public Integer realmGet$baseAmount() {
        return baseAmount;
    }

    /**
     * Returns the raw RealmList type, and getChoices passes it on as RealmList<CartTotalTotal>,
     * relying on only CartTotalTotal elements being stored.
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
    public Integer realmGet$totalEnergy() {
        return totalEnergy;
    }

    /**
     * Plain field write for unmanaged instances; on a proxy the override stores the value in the
     * database instead.
     */
    @Override
    public void realmSet$ID(Long ID) {
        this.ID = ID;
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
    public void realmSet$baseAmount(Integer baseAmount) {
        this.baseAmount = baseAmount;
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

    @Override
    public void realmSet$totalEnergy(Integer totalEnergy) {
        this.totalEnergy = totalEnergy;
    }
}
