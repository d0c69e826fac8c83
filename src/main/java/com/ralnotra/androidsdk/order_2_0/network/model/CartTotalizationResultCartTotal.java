/*
 * Holds a cart total as Gson reads it and as Realm stores it: boxed amounts; lists of nested line,
 * tax, discount, fee, donation, deposit and external-reference objects; and three lookup strings.
 * Every public getter and setter, and the constructor too, goes through a realmGet$ or realmSet$
 * accessor instead of touching the field. A Realm proxy that overrides those accessors therefore
 * supplies stored values in place of the fields. The display data string is parsed on demand:
 * displayDataElement reads one top-level member, and the two extract methods build on it, one into
 * nested maps of CartTotalLocalization and one as raw JSON.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;
import com.ralnotra.androidsdk.core.util.McDUtils;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalRealmProxyInterface;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;

/**
 * The cart total of a totalization result or an order: the amounts, the line totals (items), the taxes,
 * discounts, fees, donations and deposits, and the display data (names and images by language) that
 * the lines are localized from.
 */
@RealmClass
public class CartTotalizationResultCartTotal implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalRealmProxyInterface {

    /**
     * Has no initializer. The constructor sets it to the current time in milliseconds through
     * realmSet$_createdOn, and setCreatedOn replaces it.
     */
    @Exclude
    private long _createdOn;

    /**
     * Set to -1 by the constructor. setMaxAge and setTtl overwrite it, and getMaxAge returns it
     * through realmGet$_maxAge.
     */
    @Exclude
    private long _maxAge;

    /**
     * The amounts are boxed Integers, so each getter returns null when the JSON lacks the key.
     * Unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("originalAmount")
    private Integer originalAmount;

    @SerializedName("totalEnergy")
    private Integer totalEnergy;

    /**
     * Line totals of the cart. Like every RealmList field here, it is null rather than empty when
     * the key is missing.
     */
    @SerializedName("items")
    private RealmList<CartTotalizationResultCartTotalItemTotal> items;

    /**
     * Kept as the server's string; no method here interprets it.
     */
    @SerializedName("pricing")
    private String pricing;

    /**
     * The display data as JSON: "localization" maps a group (menu items, promotions...) to item
     * IDs, each to its texts by language tag ({"name": ..., "image": ...}); "additionalData" holds
     * whatever else the server sends for display.
     */
    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("displayDataLookup")
    private String displayDataLookup;

    @SerializedName("gross")
    private Integer gross;

    @SerializedName("finalAmount")
    private Integer finalAmount;

    @SerializedName("fiscalRoundingAdjust")
    private Integer fiscalRoundingAdjust;

    @SerializedName("taxes")
    private RealmList<CartTotalTax> taxes;

    /**
     * Two lists of the same CartTotalDiscount type under separate keys, appliedDiscounts and
     * discounts. This class keeps them apart and never merges them.
     */
    @SerializedName("appliedDiscounts")
    private RealmList<CartTotalDiscount> appliedDiscounts;

    @SerializedName("discounts")
    private RealmList<CartTotalDiscount> discounts;

    /**
     * Donations, fees and deposits share CartTotalItemTotal as their element type and differ only
     * by JSON key.
     */
    @SerializedName("donations")
    private RealmList<CartTotalItemTotal> donations;

    @SerializedName("fees")
    private RealmList<CartTotalItemTotal> fees;

    /**
     * Nested objects that each carry their own localizations string, separate from the
     * displayDataLookup texts.
     */
    @SerializedName("externalReferenceLocalizations")
    private RealmList<CartTotalExternalReferenceLocalization> externalReferenceLocalizations;

    @SerializedName("totalDue")
    private Integer totalDue;

    /**
     * Plain strings without the converter that displayDataLookup has, and nothing in this class
     * parses them.
     */
    @SerializedName("menuItemLocalizationLookup")
    private String menuItemLocalizationLookup;

    @SerializedName("externalItemLocalizationLookup")
    private String externalItemLocalizationLookup;

    @SerializedName("deposits")
    private RealmList<CartTotalItemTotal> deposits;

    @SerializedName("net")
    private Integer net;

    /**
     * Sets the bookkeeping fields through the accessors rather than with field initializers, so
     * the same write path is used whether or not a proxy overrides them.
     */
    public CartTotalizationResultCartTotal() {
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    public Integer getOriginalAmount() {
        // Reads through the accessor, like every getter here; on a plain instance the accessor
        // returns the field.
        return realmGet$originalAmount();
    }

    public void setOriginalAmount(Integer originalAmount) {
        realmSet$originalAmount(originalAmount);
    }

    public Integer getTotalEnergy() {
        return realmGet$totalEnergy();
    }

    public void setTotalEnergy(Integer totalEnergy) {
        realmSet$totalEnergy(totalEnergy);
    }

    public RealmList<CartTotalizationResultCartTotalItemTotal> getItems() {
        return realmGet$items();
    }

    public void setItems(RealmList<CartTotalizationResultCartTotalItemTotal> items) {
        realmSet$items(items);
    }

    public String getPricing() {
        return realmGet$pricing();
    }

    public void setPricing(String pricing) {
        realmSet$pricing(pricing);
    }

    /**
     * Returns the raw JSON string; the extract methods give its parsed parts.
     */
    public String getDisplayDataLookup() {
        return realmGet$displayDataLookup();
    }

    public void setDisplayDataLookup(String displayDataLookup) {
        realmSet$displayDataLookup(displayDataLookup);
    }

    public Integer getGross() {
        return realmGet$gross();
    }

    public void setGross(Integer gross) {
        realmSet$gross(gross);
    }

    public Integer getFinalAmount() {
        return realmGet$finalAmount();
    }

    public void setFinalAmount(Integer finalAmount) {
        realmSet$finalAmount(finalAmount);
    }

    public Integer getFiscalRoundingAdjust() {
        return realmGet$fiscalRoundingAdjust();
    }

    public void setFiscalRoundingAdjust(Integer fiscalRoundingAdjust) {
        realmSet$fiscalRoundingAdjust(fiscalRoundingAdjust);
    }

    public RealmList<CartTotalTax> getTaxes() {
        return realmGet$taxes();
    }

    public void setTaxes(RealmList<CartTotalTax> taxes) {
        realmSet$taxes(taxes);
    }

    public RealmList<CartTotalDiscount> getAppliedDiscounts() {
        return realmGet$appliedDiscounts();
    }

    public void setAppliedDiscounts(RealmList<CartTotalDiscount> appliedDiscounts) {
        realmSet$appliedDiscounts(appliedDiscounts);
    }

    public RealmList<CartTotalDiscount> getDiscounts() {
        return realmGet$discounts();
    }

    public void setDiscounts(RealmList<CartTotalDiscount> discounts) {
        realmSet$discounts(discounts);
    }

    public RealmList<CartTotalItemTotal> getDonations() {
        return realmGet$donations();
    }

    public void setDonations(RealmList<CartTotalItemTotal> donations) {
        realmSet$donations(donations);
    }

    public RealmList<CartTotalItemTotal> getFees() {
        return realmGet$fees();
    }

    public void setFees(RealmList<CartTotalItemTotal> fees) {
        realmSet$fees(fees);
    }

    public RealmList<CartTotalExternalReferenceLocalization> getExternalReferenceLocalizations() {
        return realmGet$externalReferenceLocalizations();
    }

    public void setExternalReferenceLocalizations(RealmList<CartTotalExternalReferenceLocalization> externalReferenceLocalizations) {
        realmSet$externalReferenceLocalizations(externalReferenceLocalizations);
    }

    public Integer getTotalDue() {
        return realmGet$totalDue();
    }

    public void setTotalDue(Integer totalDue) {
        realmSet$totalDue(totalDue);
    }

    public String getMenuItemLocalizationLookup() {
        return realmGet$menuItemLocalizationLookup();
    }

    public void setMenuItemLocalizationLookup(String menuItemLocalizationLookup) {
        realmSet$menuItemLocalizationLookup(menuItemLocalizationLookup);
    }

    public String getExternalItemLocalizationLookup() {
        return realmGet$externalItemLocalizationLookup();
    }

    public void setExternalItemLocalizationLookup(String externalItemLocalizationLookup) {
        realmSet$externalItemLocalizationLookup(externalItemLocalizationLookup);
    }

    public RealmList<CartTotalItemTotal> getDeposits() {
        return realmGet$deposits();
    }

    public void setDeposits(RealmList<CartTotalItemTotal> deposits) {
        realmSet$deposits(deposits);
    }

    public Integer getNet() {
        return realmGet$net();
    }

    public void setNet(Integer net) {
        realmSet$net(net);
    }

    /**
     * @return the texts of the display data: group -> item ID -> language tag -> texts, or null
     * when the display data has no localization.
     */
    @Nullable
    public HashMap<String, HashMap<String, HashMap<String, CartTotalLocalization>>> extractDisplayDataLocalization() {
        // displayDataElement already returns null for a blank lookup, a root that is not an
        // object, a missing member and a JSON null member, so all four cases end here as null.
        final JsonElement localization = displayDataElement("localization");
        if (localization == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the nested generic type at run time. Gson needs
        // it to build HashMaps of CartTotalLocalization instead of maps of generic values.
        final Type type = new TypeToken<HashMap<String, HashMap<String, HashMap<String, CartTotalLocalization>>>>() {
        }.getType();
        // Example: a localization of {"promotions":{"42":{"en-US":{"name":"Free
        // fries","image":"f.png"}}}} gives a map where
        // get("promotions").get("42").get("en-US").getName() is "Free fries". Each call parses the
        // lookup string again, so the result is not cached.
        return McDUtils.getGson().fromJson(localization, type);
    }

    /**
     * @return the additional data of the display data, or null when there is none.
     */
    @Nullable
    public JsonElement extractDisplayDataAdditionalData() {
        // Returns the member as parsed JSON without mapping it to a type, leaving the caller to
        // decide how to read it. It is null in the same four cases as the localization.
        return displayDataElement("additionalData");
    }

    @Nullable
    private JsonElement displayDataElement(@NonNull String name) {
        // Read through the accessor so that a proxy's stored value is used.
        final String lookup = realmGet$displayDataLookup();
        // Null, empty and whitespace-only strings all count as no display data. For "  ", trim()
        // gives "" and the method returns null before parsing.
        if (lookup == null || lookup.trim().isEmpty()) {
            return null;
        }
        // Malformed JSON is not caught here, so JsonParser's JsonSyntaxException reaches the
        // caller.
        final JsonElement element = JsonParser.parseString(lookup);
        // A root that is an array, a primitive or JSON null has no members to look up, so it
        // yields null; for example, "[1,2]" returns null for any name.
        if (!element.isJsonObject()) {
            return null;
        }
        final JsonObject object = element.getAsJsonObject();
        // A member that is present but JSON null counts as absent, so {"additionalData":null}
        // gives null rather than a JsonNull.
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name) : null;
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Overwrites whatever setTtl computed; the last call of the two decides the value.
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public void setTtl(long ttl) {
        // Passes the current creation time and the ttl to RootStorage's two-argument getMaxAge.
        // Calling setCreatedOn later does not update the result.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    /**
     * The accessors below only read or write their fields. The public methods above call them, so
     * they are the single place a proxy overrides to redirect storage.
     */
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
    public Integer realmGet$originalAmount() {
        return originalAmount;
    }

    @Override
    public void realmSet$originalAmount(Integer value) {
        this.originalAmount = value;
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
    public RealmList<CartTotalizationResultCartTotalItemTotal> realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList<CartTotalizationResultCartTotalItemTotal> value) {
        this.items = value;
    }

    @Override
    public String realmGet$pricing() {
        return pricing;
    }

    @Override
    public void realmSet$pricing(String value) {
        this.pricing = value;
    }

    @Override
    public String realmGet$displayDataLookup() {
        return displayDataLookup;
    }

    @Override
    public void realmSet$displayDataLookup(String value) {
        this.displayDataLookup = value;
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
    public Integer realmGet$finalAmount() {
        return finalAmount;
    }

    @Override
    public void realmSet$finalAmount(Integer value) {
        this.finalAmount = value;
    }

    @Override
    public Integer realmGet$fiscalRoundingAdjust() {
        return fiscalRoundingAdjust;
    }

    @Override
    public void realmSet$fiscalRoundingAdjust(Integer value) {
        this.fiscalRoundingAdjust = value;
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
    public RealmList<CartTotalDiscount> realmGet$appliedDiscounts() {
        return appliedDiscounts;
    }

    @Override
    public void realmSet$appliedDiscounts(RealmList<CartTotalDiscount> value) {
        this.appliedDiscounts = value;
    }

    @Override
    public RealmList<CartTotalDiscount> realmGet$discounts() {
        return discounts;
    }

    @Override
    public void realmSet$discounts(RealmList<CartTotalDiscount> value) {
        this.discounts = value;
    }

    @Override
    public RealmList<CartTotalItemTotal> realmGet$donations() {
        return donations;
    }

    @Override
    public void realmSet$donations(RealmList<CartTotalItemTotal> value) {
        this.donations = value;
    }

    @Override
    public RealmList<CartTotalItemTotal> realmGet$fees() {
        return fees;
    }

    @Override
    public void realmSet$fees(RealmList<CartTotalItemTotal> value) {
        this.fees = value;
    }

    @Override
    public RealmList<CartTotalExternalReferenceLocalization> realmGet$externalReferenceLocalizations() {
        return externalReferenceLocalizations;
    }

    @Override
    public void realmSet$externalReferenceLocalizations(RealmList<CartTotalExternalReferenceLocalization> value) {
        this.externalReferenceLocalizations = value;
    }

    @Override
    public Integer realmGet$totalDue() {
        return totalDue;
    }

    @Override
    public void realmSet$totalDue(Integer value) {
        this.totalDue = value;
    }

    @Override
    public String realmGet$menuItemLocalizationLookup() {
        return menuItemLocalizationLookup;
    }

    @Override
    public void realmSet$menuItemLocalizationLookup(String value) {
        this.menuItemLocalizationLookup = value;
    }

    @Override
    public String realmGet$externalItemLocalizationLookup() {
        return externalItemLocalizationLookup;
    }

    @Override
    public void realmSet$externalItemLocalizationLookup(String value) {
        this.externalItemLocalizationLookup = value;
    }

    @Override
    public RealmList<CartTotalItemTotal> realmGet$deposits() {
        return deposits;
    }

    @Override
    public void realmSet$deposits(RealmList<CartTotalItemTotal> value) {
        this.deposits = value;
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
