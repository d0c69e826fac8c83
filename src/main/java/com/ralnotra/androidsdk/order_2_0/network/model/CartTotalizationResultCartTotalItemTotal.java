/*
 * Holds the priced result for one cart line: its amounts, quantity, energy, taxes, nested choice
 * totals, customization totals and validation text, mapped from JSON by Gson and storable by
 * Realm. Every public getter and setter forwards to a matching realmGet$/realmSet$ method of the
 * Realm proxy interface instead of touching the field. That lets a Realm-managed proxy serve the
 * value from the database. The constructor stamps the creation time and sets the max age to -1
 * through those same accessors, and setTtl later reads that creation time to derive the max age.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalItemTotalRealmProxyInterface;

import java.util.Date;

/**
 * The total of one cart line (item) of a cart total, with its choices and customizations. A line that
 * failed validation carries the reason and issue.
 */
@RealmClass
public class CartTotalizationResultCartTotalItemTotal implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalItemTotalRealmProxyInterface {

    @SerializedName("ID")
    private Long ID;

    /**
     * Unlike the plain model classes, which initialise these inline, _createdOn and _maxAge have
     * no field initializers here. The constructor sets them through the realmSet$ accessors
     * instead.
     */
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * All amount and count fields are boxed Integers, so each is null when the JSON omits it. A
     * caller that unboxes them, for instance to multiply quantity by finalAmount, must check for
     * null first or get a NullPointerException.
     */
    @SerializedName("baseAmount")
    private Integer baseAmount;

    @SerializedName("customizations")
    private RealmList<CartTotalizationResultCartTotalCustomization> customizations;

    @SerializedName("taxes")
    private RealmList<CartTotalTax> taxes;

    @SerializedName("name")
    private String name;

    @SerializedName("quantity")
    private Integer quantity;

    /**
     * choices holds CartTotalizationResultCartTotalTotal entries, so each choice of a line is
     * itself a total with its own amounts. customizations uses the per-customization type, which
     * carries its own cause text.
     */
    @SerializedName("choices")
    private RealmList<CartTotalizationResultCartTotalTotal> choices;

    /**
     * issue and reason are the validation text for a line that failed. They are stored as plain
     * strings with no check, and they are null when the JSON leaves them out.
     */
    @SerializedName("issue")
    private String issue;

    @SerializedName("reason")
    private String reason;

    @SerializedName("image")
    private String image;

    @SerializedName("finalAmount")
    private Integer finalAmount;

    /**
     * reference is a single nested object, not a list, and it is null when absent.
     */
    @SerializedName("reference")
    private CartTotalReference reference;

    /**
     * totalEnergy is stored as received. This class does not sum the changeInEnergy values of the
     * customizations into it.
     */
    @SerializedName("totalEnergy")
    private Integer totalEnergy;

    @SerializedName("type")
    private String type;

    /**
     * originalAmount, baseAmount, finalAmount, gross and net are stored independently. Nothing
     * here checks that they agree with each other or with quantity.
     */
    @SerializedName("originalAmount")
    private Integer originalAmount;

    @SerializedName("gross")
    private Integer gross;

    @SerializedName("net")
    private Integer net;

    /**
     * Writes through realmSet$, like every other write in the class, rather than assigning the
     * fields. For example, an instance built at time T has _createdOn equal to T in epoch
     * milliseconds and _maxAge equal to -1 until setTtl or setMaxAge runs.
     */
    public CartTotalizationResultCartTotalItemTotal() {
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    public Long getID() {
        return realmGet$ID();
    }

    public void setID(Long ID) {
        realmSet$ID(ID);
    }

    public Integer getBaseAmount() {
        return realmGet$baseAmount();
    }

    public void setBaseAmount(Integer baseAmount) {
        realmSet$baseAmount(baseAmount);
    }

    /**
     * Hands out the list held by the object, so adding to or removing from it changes this line's
     * customizations.
     */
    public RealmList<CartTotalizationResultCartTotalCustomization> getCustomizations() {
        return realmGet$customizations();
    }

    public void setCustomizations(RealmList<CartTotalizationResultCartTotalCustomization> customizations) {
        realmSet$customizations(customizations);
    }

    public RealmList<CartTotalTax> getTaxes() {
        return realmGet$taxes();
    }

    public void setTaxes(RealmList<CartTotalTax> taxes) {
        realmSet$taxes(taxes);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Integer getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(Integer quantity) {
        realmSet$quantity(quantity);
    }

    public RealmList<CartTotalizationResultCartTotalTotal> getChoices() {
        return realmGet$choices();
    }

    public void setChoices(RealmList<CartTotalizationResultCartTotalTotal> choices) {
        realmSet$choices(choices);
    }

    public String getIssue() {
        return realmGet$issue();
    }

    public void setIssue(String issue) {
        realmSet$issue(issue);
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(String reason) {
        realmSet$reason(reason);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public Integer getFinalAmount() {
        return realmGet$finalAmount();
    }

    public void setFinalAmount(Integer finalAmount) {
        realmSet$finalAmount(finalAmount);
    }

    public CartTotalReference getReference() {
        return realmGet$reference();
    }

    public void setReference(CartTotalReference reference) {
        realmSet$reference(reference);
    }

    public Integer getTotalEnergy() {
        return realmGet$totalEnergy();
    }

    public void setTotalEnergy(Integer totalEnergy) {
        realmSet$totalEnergy(totalEnergy);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public Integer getOriginalAmount() {
        return realmGet$originalAmount();
    }

    public void setOriginalAmount(Integer originalAmount) {
        realmSet$originalAmount(originalAmount);
    }

    public Integer getGross() {
        return realmGet$gross();
    }

    public void setGross(Integer gross) {
        realmSet$gross(gross);
    }

    public Integer getNet() {
        return realmGet$net();
    }

    public void setNet(Integer net) {
        realmSet$net(net);
    }

    /**
     * Changes only the stored creation time. A max age that setTtl already computed stays as it
     * was until setTtl runs again.
     */
    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date as absolute epoch milliseconds in _maxAge, replacing any value from setTtl.
     * The creation time plays no part.
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    @Override
    public long getMaxAge() {
        // -1 until setMaxAge or setTtl runs.
        return realmGet$_maxAge();
    }

    /**
     * Passes the current creation time and the ttl to the getMaxAge helper inherited from
     * RootStorage, then stores the result. Calling setCreatedOn afterwards therefore leaves a max
     * age based on the old creation time.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * The Realm proxy interface accessors each read or write one field directly. After
     * construction, they are the only code in the class that touches the fields.
     */
    @Override
    public Long realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(Long value) {
        this.ID = value;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    @Override
    public Integer realmGet$baseAmount() {
        return baseAmount;
    }

    @Override
    public void realmSet$baseAmount(Integer value) {
        this.baseAmount = value;
    }

    @Override
    public RealmList<CartTotalizationResultCartTotalCustomization> realmGet$customizations() {
        return customizations;
    }

    @Override
    public void realmSet$customizations(RealmList<CartTotalizationResultCartTotalCustomization> value) {
        this.customizations = value;
    }

    @Override
    public RealmList<CartTotalTax> realmGet$taxes() {
        return taxes;
    }

    @Override
    public void realmSet$taxes(RealmList<CartTotalTax> value) {
        this.taxes = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public Integer realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(Integer value) {
        this.quantity = value;
    }

    @Override
    public RealmList<CartTotalizationResultCartTotalTotal> realmGet$choices() {
        return choices;
    }

    @Override
    public void realmSet$choices(RealmList<CartTotalizationResultCartTotalTotal> value) {
        this.choices = value;
    }

    @Override
    public String realmGet$issue() {
        return issue;
    }

    @Override
    public void realmSet$issue(String value) {
        this.issue = value;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String value) {
        this.reason = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public Integer realmGet$finalAmount() {
        return finalAmount;
    }

    @Override
    public void realmSet$finalAmount(Integer value) {
        this.finalAmount = value;
    }

    @Override
    public CartTotalReference realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(CartTotalReference value) {
        this.reference = value;
    }

    @Override
    public Integer realmGet$totalEnergy() {
        return totalEnergy;
    }

    @Override
    public void realmSet$totalEnergy(Integer value) {
        this.totalEnergy = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public Integer realmGet$originalAmount() {
        return originalAmount;
    }

    @Override
    public void realmSet$originalAmount(Integer value) {
        this.originalAmount = value;
    }

    @Override
    public Integer realmGet$gross() {
        return gross;
    }

    @Override
    public void realmSet$gross(Integer value) {
        this.gross = value;
    }

    @Override
    public Integer realmGet$net() {
        return net;
    }

    @Override
    public void realmSet$net(Integer value) {
        this.net = value;
    }

}
