/*
 * Holds one deal discount as a Realm-storable model that is filled from JSON by Gson through the
 * serialized field names. Every public getter and setter goes through the matching realmGet$ or
 * realmSet$ method. On a plain instance those methods read and write the fields directly. A Realm
 * proxy subclass can override them to reach stored data instead. Localizations are kept as raw
 * JSON text and are only turned into nested maps when extractLocalization is called. Two fields
 * marked @Exclude track the creation time and the expiry time used by the RootStorage cache
 * contract.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the generated proxy interface so that its realmGet$ and realmSet$ methods exist on
 * unmanaged instances too.
 */
@RealmClass
public class DealsDiscount implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxyInterface {

    @SerializedName("reference")
    private OrderRequestReference reference;

    @SerializedName("priority")
    private Long priority;

    /**
     * The flags are kept as text rather than booleans, so equals compares them by their exact
     * string values.
     */
    @SerializedName("isActive")
    private String isActive;

    @SerializedName("isApplicable")
    private String isApplicable;

    @SerializedName("isAutoApplied")
    private String isAutoApplied;

    @SerializedName("promotionErrorDetail")
    private String promotionErrorDetail;

    @SerializedName("calculateDiscount")
    private String calculateDiscount;

    /**
     * Stores the localizations JSON as one string. extractLocalization expects an object of
     * sections, each mapping keys to objects that carry "image" and "name".
     */
    @SerializedName("localizations")
    @JsonAdapter(JSONToStringConverter.class)
    private String localizations;

    /**
     * Creation time in epoch milliseconds, set by the constructor and changed by setCreatedOn.
     * setTtl reads it as the base for expiry.
     */
    @Exclude
    private long _createdOn;
    /**
     * Expiry time in epoch milliseconds. It stays -1 until setMaxAge or setTtl is called.
     */
    @Exclude
    private long _maxAge;

    /**
     * Constructor for the object
     */
    public DealsDiscount() {
        // A proxy needs its object context before the overridden realmSet$ calls below run, so
        // injection must come first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamps the creation time now, so setTtl measures from when the object was built unless
        // setCreatedOn replaces it.
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1L);
        // Fields are cleared through the realmSet$ methods rather than directly, so a proxy
        // subclass receives the same initial values.
        realmSet$reference(null);
        realmSet$priority(null);
        realmSet$isActive(null);
        realmSet$isApplicable(null);
        realmSet$isAutoApplied(null);
        realmSet$promotionErrorDetail(null);
        realmSet$calculateDiscount(null);
        realmSet$localizations(null);
    }

    public OrderRequestReference getReference() {
        return realmGet$reference();
    }

    public void setReference(OrderRequestReference reference) {
        realmSet$reference(reference);
    }

    public Long getPriority() {
        return realmGet$priority();
    }

    public void setPriority(Long priority) {
        realmSet$priority(priority);
    }

    public String getIsActive() {
        return realmGet$isActive();
    }

    public void setIsActive(String isActive) {
        realmSet$isActive(isActive);
    }

    public String getIsApplicable() {
        return realmGet$isApplicable();
    }

    public void setIsApplicable(String isApplicable) {
        realmSet$isApplicable(isApplicable);
    }

    public String getIsAutoApplied() {
        return realmGet$isAutoApplied();
    }

    public void setIsAutoApplied(String isAutoApplied) {
        realmSet$isAutoApplied(isAutoApplied);
    }

    public String getPromotionErrorDetail() {
        return realmGet$promotionErrorDetail();
    }

    public void setPromotionErrorDetail(String promotionErrorDetail) {
        realmSet$promotionErrorDetail(promotionErrorDetail);
    }

    public String getCalculateDiscount() {
        return realmGet$calculateDiscount();
    }

    public void setCalculateDiscount(String calculateDiscount) {
        realmSet$calculateDiscount(calculateDiscount);
    }

    public String getLocalizations() {
        return realmGet$localizations();
    }

    public void setLocalizations(String localizations) {
        realmSet$localizations(localizations);
    }

    /**
     * Compares only the eight serialized fields. Two copies with different creation or expiry
     * times are still equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so a proxy subclass instance never equals a plain instance,
        // even when their fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DealsDiscount dealsDiscount = (DealsDiscount) o;
        return Objects.equals(realmGet$reference(), dealsDiscount.realmGet$reference()) &&
               Objects.equals(realmGet$priority(), dealsDiscount.realmGet$priority()) &&
               Objects.equals(realmGet$isActive(), dealsDiscount.realmGet$isActive()) &&
               Objects.equals(realmGet$isApplicable(), dealsDiscount.realmGet$isApplicable()) &&
               Objects.equals(realmGet$isAutoApplied(), dealsDiscount.realmGet$isAutoApplied()) &&
               Objects.equals(realmGet$promotionErrorDetail(), dealsDiscount.realmGet$promotionErrorDetail()) &&
               Objects.equals(realmGet$calculateDiscount(), dealsDiscount.realmGet$calculateDiscount()) &&
               Objects.equals(realmGet$localizations(), dealsDiscount.realmGet$localizations());
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps the two consistent when
        // instances are used as map keys.
        return Objects.hash(realmGet$reference(), realmGet$priority(), realmGet$isActive(), realmGet$isApplicable(),
                realmGet$isAutoApplied(), realmGet$promotionErrorDetail(), realmGet$calculateDiscount(),
                realmGet$localizations());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DealsDiscount {\n");

        // Nested values pass through toIndentedString, so a multi-line reference prints indented
        // under its label.
        sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
        sb.append("    priority: ").append(toIndentedString(realmGet$priority())).append("\n");
        sb.append("    isActive: ").append(toIndentedString(realmGet$isActive())).append("\n");
        sb.append("    isApplicable: ").append(toIndentedString(realmGet$isApplicable())).append("\n");
        sb.append("    isAutoApplied: ").append(toIndentedString(realmGet$isAutoApplied())).append("\n");
        sb.append("    promotionErrorDetail: ").append(toIndentedString(realmGet$promotionErrorDetail())).append("\n");
        sb.append("    calculateDiscount: ").append(toIndentedString(realmGet$calculateDiscount())).append("\n");
        sb.append("    localizations: ").append(toIndentedString(realmGet$localizations())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builds a map from section key to item key to a localization holding image and name. For
     * example, {"title":{"en":{"image":"a.png","name":"Deal"}}} gives title -> en -> (a.png,
     * Deal). A JSONException stops parsing and the map is returned as filled so far.
     */
    public HashMap<String, HashMap<String, OrderRequestLocalization>> extractLocalization() {
        HashMap<String, HashMap<String, OrderRequestLocalization>> localization = new HashMap<>();
        try {
            // A null string yields an empty map rather than an error.
            if (realmGet$localizations() == null) {
                return localization;
            }
            JSONObject localizationJSON = new JSONObject(realmGet$localizations());
            Iterator<String> sectionIterator = localizationJSON.keys();
            while (sectionIterator.hasNext()) {
                String sectionKey = sectionIterator.next();
                HashMap<String, OrderRequestLocalization> localizationSection = new HashMap<>();
                // Each section value is read as text and parsed again as an object. Text that is
                // not a JSON object throws and ends all parsing.
                JSONObject localizationSectionJSON = new JSONObject(localizationJSON.getString(sectionKey));
                Iterator<String> localizationItemIterator = localizationSectionJSON.keys();
                while (localizationItemIterator.hasNext()) {
                    String localizationKey = localizationItemIterator.next();
                    JSONObject localizationDataJSON = new JSONObject(localizationSectionJSON.getString(localizationKey));
                    OrderRequestLocalization localizationData = new OrderRequestLocalization();
                    // getString throws when "image" or "name" is missing, which abandons this
                    // section and any sections after it.
                    localizationData.setImage(localizationDataJSON.getString("image"));
                    localizationData.setName(localizationDataJSON.getString("name"));
                    localizationSection.put(localizationKey, localizationData);
                }
                // A section is stored only after all its items parse. A failure inside a section
                // therefore drops that whole section, while earlier sections remain.
                localization.put(sectionKey, localizationSection);
            }
        } catch (JSONException jsonEx) {
            // Do nothing
        }
        return localization;
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first
     * line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null values print as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents continuation lines: "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public long getMaxAge() {
        // Returns the absolute expiry time, or -1 if neither setMaxAge nor setTtl has run.
        return realmGet$_maxAge();
    }

    public void setMaxAge(@NonNull Date maxAge) {
        // Stores the given date as an absolute expiry time in milliseconds, replacing any value
        // from setTtl.
        realmSet$_maxAge(maxAge.getTime());
    }

    public void setTtl(long ttl) {
        // Derives the expiry from the current creation time through the two-argument getMaxAge of
        // an implemented interface. Calling setCreatedOn afterwards leaves this value unchanged,
        // so set the creation time first.
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public void setCreatedOn(@NonNull Date date) {
        // Moves the base that a later setTtl measures from. An expiry that is already stored is
        // not recomputed.
        realmSet$_createdOn(date.getTime());
    }

    /**
     * The realmGet$ methods that follow return the fields as stored. A managed proxy overrides
     * them to read from Realm.
     */
    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public String realmGet$calculateDiscount() {
        return calculateDiscount;
    }

    @Override
    public String realmGet$isActive() {
        return isActive;
    }

    @Override
    public String realmGet$isApplicable() {
        return isApplicable;
    }

    @Override
    public String realmGet$isAutoApplied() {
        return isAutoApplied;
    }

    @Override
    public String realmGet$localizations() {
        return localizations;
    }

    @Override
    public Long realmGet$priority() {
        return priority;
    }

    @Override
    public String realmGet$promotionErrorDetail() {
        return promotionErrorDetail;
    }

    @Override
    public OrderRequestReference realmGet$reference() {
        return reference;
    }

    /**
     * The realmSet$ methods that follow assign fields without validation. Null is accepted for
     * every object-typed field.
     */
    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$calculateDiscount(String calculateDiscount) {
        this.calculateDiscount = calculateDiscount;
    }

    @Override
    public void realmSet$isActive(String isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    @Override
    public void realmSet$isAutoApplied(String isAutoApplied) {
        this.isAutoApplied = isAutoApplied;
    }

    @Override
    public void realmSet$localizations(String localizations) {
        this.localizations = localizations;
    }

    @Override
    public void realmSet$priority(Long priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$promotionErrorDetail(String promotionErrorDetail) {
        this.promotionErrorDetail = promotionErrorDetail;
    }

    @Override
    public void realmSet$reference(OrderRequestReference reference) {
        this.reference = reference;
    }
}
