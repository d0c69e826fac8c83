/*
 * Holds one deal promotion as a Realm-storable model that Gson fills from JSON by the
 * SerializedName keys, together with its own cache timestamps. Every public getter and setter goes
 * through a realmGet$/realmSet$ pair, so a Realm proxy subclass can stand in for the plain field
 * access. Three fields keep raw JSON text, and the extract methods parse that text on each call
 * into maps of order request objects, handing arrays to the convert helpers, which recurse for
 * nested choice groups. Creation time and max age sit apart from the payload: the constructor and
 * setTtl or setMaxAge set them, and equals, hashCode and toString ignore them.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class DealsPromotion implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxyInterface
{

    /**
     * Creation time in epoch milliseconds, written by setCreatedOn; setTtl derives the max age
     * from this value.
     */
    @Exclude private long _createdOn;
    /**
     * Max age as epoch milliseconds from setMaxAge or as computed by setTtl; it stays -1 until one
     * of them runs.
     */
    @Exclude private long _maxAge;

    @SerializedName("reference")
    private OrderRequestReference reference;

    @SerializedName("priority")
    private Long priority;

    /**
     * This flag and the ones below are held as text, not boolean, and are null when the payload
     * leaves them out.
     */
    @SerializedName("isActive")
    private String isActive;

    @SerializedName("isApplicable")
    private String isApplicable;

    @SerializedName("isAutoApplied")
    private String isAutoApplied;

    @SerializedName("promotionErrorDetail")
    private String promotionErrorDetail;

    @SerializedName("suggestiveSell")
    private String suggestiveSell;

    @SerializedName("updateCart")
    private String updateCart;

    /**
     * Holds JSON text; extractAdditionalProductLookup parses it anew on every call, so changes
     * must be made by replacing the whole string.
     */
    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("additionalProductLookup")
    private String additionalProductLookup;

    /**
     * Holds JSON text of choice menus keyed by string; extractAdditionalChoiceMenuLookup parses it
     * on every call.
     */
    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("additionalChoiceMenuLookup")
    private String additionalChoiceMenuLookup;

    /**
     * Holds JSON text of an object of objects keyed first by entry and then by locale;
     * extractLocalization parses it.
     */
    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("localizations")
    private String localizations;

    /**
     * Every instance starts with a creation time of now, a max age of -1 and all payload fields
     * null.
     */
    public DealsPromotion() {
        // When the runtime object is a Realm proxy subclass, its object context is injected before
        // any of the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Taking the current time here gives setTtl a base even if setCreatedOn is never called
        // again.
        setCreatedOn(new Date());
        realmSet$_maxAge(-1L);
        setReference(null);
        setPriority(null);
        setIsActive(null);
        setIsApplicable(null);
        setIsAutoApplied(null);
        setPromotionErrorDetail(null);
        setSuggestiveSell(null);
        setUpdateCart(null);
        setAdditionalProductLookup(null);
        setAdditionalChoiceMenuLookup(null);
        setLocalizations(null);
    }

    /**
    * Get reference
    * @return reference
    **/
    public OrderRequestReference getReference() {
        // Getters read through realmGet$ rather than the field, so a proxy subclass returns its
        // stored value.
        return realmGet$reference();
    }

    /**
    * Get priority
    * @return priority
    **/
    public Long getPriority() {
        return realmGet$priority();
    }

    /**
    * Get isActive
    * @return isActive
    **/
    public String getIsActive() {
    return realmGet$isActive();
    }

    /**
    * Get isApplicable
    * @return isApplicable
    **/
    public String getIsApplicable() {
        return realmGet$isApplicable();
    }

    /**
    * Get isAutoApplied
    * @return isAutoApplied
    **/
    public String getIsAutoApplied() {
        return realmGet$isAutoApplied();
    }

    /**
    * Get promotionErrorDetail
    * @return promotionErrorDetail
    **/
    public String getPromotionErrorDetail() {
        return realmGet$promotionErrorDetail();
    }

    /**
    * Get suggestiveSell
    * @return suggestiveSell
    **/
    public String getSuggestiveSell() {
        return realmGet$suggestiveSell();
    }

    /**
    * Get updateCart
    * @return updateCart
    **/
    public String getUpdateCart() {
        return realmGet$updateCart();
    }

    /**
    * Get additionalProductLookup (JSON text)
    * @return additionalProductLookup
    **/
    public String getAdditionalProductLookup() {
        return realmGet$additionalProductLookup();
    }

    /**
     * Get additionalChoiceMenuLookup (JSON text)
     *
     * @return additionalChoiceMenuLookup
     **/
    public String getAdditionalChoiceMenuLookup() {
        return realmGet$additionalChoiceMenuLookup();
    }

    /**
     * @return localizations
     */
    public String getLocalizations() {
        return realmGet$localizations();
    }

    public void setReference(OrderRequestReference reference) {
        // Setters write through realmSet$ for the same reason the getters read through realmGet$.
        realmSet$reference(reference);
    }

    public void setPriority(Long priority) {
        realmSet$priority(priority);
    }

    public void setIsActive(String isActive) {
        realmSet$isActive(isActive);
    }

    public void setIsApplicable(String isApplicable) {
        realmSet$isApplicable(isApplicable);
    }

    public void setIsAutoApplied(String isAutoApplied) {
        realmSet$isAutoApplied(isAutoApplied);
    }

    public void setPromotionErrorDetail(String promotionErrorDetail) {
        realmSet$promotionErrorDetail(promotionErrorDetail);
    }

    public void setSuggestiveSell(String suggestiveSell) {
        realmSet$suggestiveSell(suggestiveSell);
    }

    public void setUpdateCart(String updateCart) {
        realmSet$updateCart(updateCart);
    }

    public void setAdditionalProductLookup(String additionalProductLookup) {
        realmSet$additionalProductLookup(additionalProductLookup);
    }

    public void setAdditionalChoiceMenuLookup(String additionalChoiceMenuLookup) {
        realmSet$additionalChoiceMenuLookup(additionalChoiceMenuLookup);
    }

    public void setLocalizations(String localizations) {
         realmSet$localizations(localizations);
    }

    /**
     * Builds a map from each top-level key of additionalProductLookup to a product that holds the
     * ID, the base array as Integers, and optional customizations and choices. For example
     * {"5":{"ID":9,"base":[1,2]}} gives key "5" mapped to a product with ID 9, base [1, 2], and
     * neither customizations nor choices set.
     */
    public HashMap<String, OrderRequestPromotionProduct> extractAdditionalProductLookup() {
        HashMap<String, OrderRequestPromotionProduct> result = new HashMap<>();
        JSONObject products;
        OrderRequestPromotionProduct orderRequestPromotionProduct;
        try {
            // A JSONException from here or anywhere in the loop ends parsing at the outer catch,
            // so the map keeps only the entries added before the failure.
            products = new JSONObject(getAdditionalProductLookup());
            Iterator<String> keys = products.keys();
            while (keys.hasNext()) {
                orderRequestPromotionProduct = new OrderRequestPromotionProduct();
                String key = keys.next();
                // The value is read as text and parsed again, so it may be a nested object or a
                // string that holds JSON.
                JSONObject product = new JSONObject(products.getString(key));
                // ID and base are required; a missing one throws JSONException and stops the loop
                // with the entries so far.
                orderRequestPromotionProduct.ID(product.getLong("ID"));
                orderRequestPromotionProduct.base(convertArrayToList(product.getJSONArray("base")));
                // Customizations and choices are optional: both an absent key and an explicit JSON
                // null leave them unset. A bad element inside them raises a RuntimeException from
                // the convert helpers, which the JSONException catch does not stop.
                if (product.has("customizations") && !product.isNull("customizations")) {
                    JSONArray customizationsArray = product.getJSONArray("customizations");
                    orderRequestPromotionProduct.customizations(convertCustomizations(customizationsArray));
                }
                if (product.has("choices") && !product.isNull("choices")) {
                    JSONArray choicesArray = product.getJSONArray("choices");
                    orderRequestPromotionProduct.setChoices(convertChoices(choicesArray));
                }
                // A duplicate key cannot occur here, since JSONObject keys are unique.
                result.put(key, orderRequestPromotionProduct);
            }
        } catch (
        JSONException exception) {
        }
        // Callers get an empty map, never null, when nothing could be parsed.
        return result;
    }

    /**
     * Builds a map from each key of additionalChoiceMenuLookup to a choice menu with ID, items as
     * Longs and optional nested groups. For example {"a":{"ID":4,"items":[7,8]}} gives "a" mapped
     * to a menu with ID 4 and items [7, 8].
     */
    public HashMap<String, OrderRequestPromotionChoiceMenu> extractAdditionalChoiceMenuLookup() {
        OrderRequestPromotionChoiceMenu orderRequestPromotionChoiceMenu;
        HashMap<String, OrderRequestPromotionChoiceMenu> result = new HashMap<>();
        JSONObject additionalChoices;
        try {
            // As with the product lookup, a JSONException ends the loop and whatever entries were
            // already put are returned.
            additionalChoices = new JSONObject(getAdditionalChoiceMenuLookup());
            Iterator<String> keys = additionalChoices.keys();
            while (keys.hasNext()) {
                orderRequestPromotionChoiceMenu = new OrderRequestPromotionChoiceMenu();
                String key = keys.next();
                JSONObject choice = new JSONObject(additionalChoices.getString(key));
                orderRequestPromotionChoiceMenu.ID(choice.getLong("ID"));
                // ID and items are required on each menu; groups may be missing or JSON null.
                orderRequestPromotionChoiceMenu.items(convertArrayToListLong(choice.getJSONArray("items")));
                if (choice.has("groups") && !choice.isNull("groups")) {
                    JSONArray groupsArray = choice.getJSONArray("groups");
                    // Groups go through convertArrayToListGroups, which recurses to any depth of
                    // nesting.
                    orderRequestPromotionChoiceMenu.groups(convertArrayToListGroups(groupsArray));
                }
                result.put(key, orderRequestPromotionChoiceMenu);
            }
        } catch (JSONException exception) {
        }
        return result;
    }

    /**
     * Returns a two-level map, outer key to locale key to a localization with image and name. For
     * example {"10":{"en":{"name":"A","image":"i"}}} gives result.get("10").get("en") with name
     * "A" and image "i".
     */
    public HashMap<String, HashMap<String, OrderRequestLocalization>> extractLocalization() {
        HashMap<String, HashMap<String, OrderRequestLocalization>> result = new HashMap<>();
        JSONObject locales;
        try {
            // Only this extract method returns early on a null source string, giving an empty map.
            if (getLocalizations() == null) {
                return result;
            }
            locales = new JSONObject(getLocalizations());
            Iterator<String> keys = locales.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                HashMap<String, OrderRequestLocalization> localeMenuObject = new HashMap<>();
                // Each outer value, then each locale value, is read as text and parsed again, so
                // nested objects and JSON strings both work.
                final JSONObject localeMenu = new JSONObject(locales.getString(key));
                final Iterator<String> locale = localeMenu.keys();
                while (locale.hasNext()) {
                    final String keyLocale = locale.next();
                    final JSONObject localeAttr = new JSONObject(localeMenu.getString(keyLocale));
                    OrderRequestLocalization orderRequestLocalization = new OrderRequestLocalization();
                    // Image and name are both required; if either is missing, the JSONException
                    // ends parsing, and the entry being built is not added.
                    orderRequestLocalization.setImage(localeAttr.getString("image"));
                    orderRequestLocalization.setName(localeAttr.getString("name"));
                    localeMenuObject.put(keyLocale, orderRequestLocalization);
                }
                result.put(key, localeMenuObject);
            }
        } catch (JSONException e) {
        }
        // Partly filled maps are returned as they stand after a JSONException.
        return result;
    }

    /**
     * Converts a JSON array to a RealmList of Longs, returning an empty list for a null array; for
     * example [3, 7] gives [3, 7].
     */
    public RealmList<Long> convertArrayToListLong(JSONArray customizationsArray) {
        RealmList<Long> result = new RealmList<>();
        if (customizationsArray != null) {
            try {
                for (int i = 0; i < customizationsArray.length(); i++) {
                    if (customizationsArray.get(i) != null) {
                        result.add(customizationsArray.getLong(i));
                    }
                }
            } catch (JSONException exception) {
                // A bad element is rethrown unchecked, so it passes through the callers'
                // JSONException catches instead of being dropped.
                throw new RuntimeException(exception);
            }
        }
        return result;
    }

    /**
     * Same as convertArrayToListLong but yields Integers through getInt; for example [1, 2] gives
     * [1, 2].
     */
    public RealmList<Integer> convertArrayToList(JSONArray customizationsArray) {
        RealmList<Integer> result = new RealmList<>();
        if (customizationsArray != null) {
            try {
                for (int i = 0; i < customizationsArray.length(); i++) {
                    // Any element that getInt cannot read raises a RuntimeException wrapping the
                    // JSONException.
                    result.add(customizationsArray.getInt(i));
                }
            } catch (JSONException exception) {
                throw new RuntimeException(exception);
            }
        }
        return result;
    }

    /**
     * Turns each object of a groups array into a choice menu with ID, items and, if present and
     * not null, its own groups. The method calls itself for those groups, so a tree of any depth
     * becomes nested lists, and one bad node at any level throws a RuntimeException.
     */
    public RealmList<OrderRequestPromotionChoiceMenu> convertArrayToListGroups(JSONArray choiceGroupArray) {
        RealmList<OrderRequestPromotionChoiceMenu> orderRequestPromotions = new RealmList<>();
        if (choiceGroupArray != null) {
            for (int i = 0; i < choiceGroupArray.length(); i++) {
                try {
                    OrderRequestPromotionChoiceMenu orderRequestPromotionChoiceMenuArrayItem = new OrderRequestPromotionChoiceMenu();
                    JSONObject groupsItem = choiceGroupArray.getJSONObject(i);
                    orderRequestPromotionChoiceMenuArrayItem.setID(groupsItem.getLong("ID"));
                    orderRequestPromotionChoiceMenuArrayItem.setItems(convertArrayToListLong(groupsItem.getJSONArray("items")));
                    if (groupsItem.has("groups") && !groupsItem.isNull("groups")) {
                        orderRequestPromotionChoiceMenuArrayItem.setGroups(convertArrayToListGroups(groupsItem.getJSONArray("groups")));
                    }
                    orderRequestPromotions.add(orderRequestPromotionChoiceMenuArrayItem);
                } catch (JSONException exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
        return orderRequestPromotions;
    }

    /**
     * Turns each object of a choices array into a product choice; ID, mode, adjust and defaults
     * are all required, so a missing one throws a RuntimeException.
     */
    public RealmList<OrderRequestPromotionProductChoice> convertChoices(JSONArray choices) {
        RealmList<OrderRequestPromotionProductChoice> orderRequestPromotionProducts = new RealmList<>();
        if (choices != null) {
            for (int i = 0; i < choices.length(); i++) {
                try {
                    OrderRequestPromotionProductChoice orderRequestPromotionProductChoice = new OrderRequestPromotionProductChoice();
                    JSONObject choice = choices.getJSONObject(i);
                    orderRequestPromotionProductChoice.setID(choice.getLong("ID"));
                    orderRequestPromotionProductChoice.setMode(choice.getString("mode"));
                    // Adjust is read as Strings, while defaults are read as Longs.
                    orderRequestPromotionProductChoice.adjust(convertArrayToListString(choice.getJSONArray("adjust")));
                    orderRequestPromotionProductChoice.defaults(convertArrayToListLong(choice.getJSONArray("defaults")));
                    orderRequestPromotionProducts.add(orderRequestPromotionProductChoice);
                } catch (JSONException exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
        return orderRequestPromotionProducts;
    }

    /**
     * Converts a JSON array to a RealmList of Strings, returning an empty list for a null array.
     */
    public RealmList<String> convertArrayToListString(JSONArray adjustArray) {
        RealmList<String> result = new RealmList<>();
        if (adjustArray != null) {
            try {
                for (int i = 0; i < adjustArray.length(); i++) {
                    result.add(adjustArray.getString(i));
                }
            } catch (JSONException exception) {
                throw new RuntimeException(exception);
            }
        }
        return result;
    }

    /**
     * Turns each object of a customizations array into a customization with ID, default as int and
     * options as Integers. All three keys are required, and a missing one throws a
     * RuntimeException.
     */
    public RealmList<OrderRequestPromotionProductCustomizations> convertCustomizations(JSONArray customizationsArray) {
        RealmList<OrderRequestPromotionProductCustomizations> orderRequestPromotions = new RealmList<>();
        if (customizationsArray != null) {
            for (int i = 0; i < customizationsArray.length(); i++) {
                try {
                    JSONObject customizationItem = customizationsArray.getJSONObject(i);
                    OrderRequestPromotionProductCustomizations orderRequestPromotionProductCustomizationsItem = new OrderRequestPromotionProductCustomizations();
                    orderRequestPromotionProductCustomizationsItem.setID(customizationItem.getLong("ID"));
                    orderRequestPromotionProductCustomizationsItem.setDefault(customizationItem.getInt("default"));
                    orderRequestPromotionProductCustomizationsItem.setOptions(convertArrayToList(customizationItem.getJSONArray("options")));
                    orderRequestPromotions.add(orderRequestPromotionProductCustomizationsItem);
                } catch (JSONException exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
        return orderRequestPromotions;
    }

    /**
     * Two promotions are equal when all eleven payload fields match; creation time and max age are
     * not compared.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Because runtime classes must match exactly, a proxy subclass instance never equals a
        // plain instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DealsPromotion dealsPromotion = (DealsPromotion) o;
        // Fields are read through realmGet$ on both objects, so a proxy's stored values are the
        // ones compared.
        return Objects.equals(this.realmGet$reference(), dealsPromotion.realmGet$reference()) &&
                Objects.equals(this.realmGet$priority(), dealsPromotion.realmGet$priority()) &&
                Objects.equals(this.realmGet$isActive(), dealsPromotion.realmGet$isActive()) &&
                Objects.equals(this.realmGet$isApplicable(), dealsPromotion.realmGet$isApplicable()) &&
                Objects.equals(this.realmGet$isAutoApplied(), dealsPromotion.realmGet$isAutoApplied()) &&
                Objects.equals(this.realmGet$promotionErrorDetail(), dealsPromotion.realmGet$promotionErrorDetail()) &&
                Objects.equals(this.realmGet$suggestiveSell(), dealsPromotion.realmGet$suggestiveSell()) &&
                Objects.equals(this.realmGet$updateCart(), dealsPromotion.realmGet$updateCart()) &&
                Objects.equals(this.realmGet$additionalProductLookup(), dealsPromotion.realmGet$additionalProductLookup()) &&
                Objects.equals(this.realmGet$additionalChoiceMenuLookup(), dealsPromotion.realmGet$additionalChoiceMenuLookup()) &&
                Objects.equals(this.realmGet$localizations(), dealsPromotion.realmGet$localizations());
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields equals compares, which keeps the two consistent.
        return Objects.hash(realmGet$reference(), realmGet$priority(), realmGet$isActive(), realmGet$isApplicable(), realmGet$isAutoApplied(), realmGet$promotionErrorDetail(), realmGet$suggestiveSell(), realmGet$updateCart(), realmGet$additionalProductLookup(), realmGet$additionalChoiceMenuLookup(), realmGet$localizations());
    }

    @Override
    public String toString() {
        // Prints each payload field on its own line; the cache timestamps are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("class DealsPromotion {\n");
        
        sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
        sb.append("    priority: ").append(toIndentedString(realmGet$priority())).append("\n");
        sb.append("    isActive: ").append(toIndentedString(realmGet$isActive())).append("\n");
        sb.append("    isApplicable: ").append(toIndentedString(realmGet$isApplicable())).append("\n");
        sb.append("    isAutoApplied: ").append(toIndentedString(realmGet$isAutoApplied())).append("\n");
        sb.append("    promotionErrorDetail: ").append(toIndentedString(realmGet$promotionErrorDetail())).append("\n");
        sb.append("    suggestiveSell: ").append(toIndentedString(realmGet$suggestiveSell())).append("\n");
        sb.append("    updateCart: ").append(toIndentedString(realmGet$updateCart())).append("\n");
        sb.append("    additionalProductLookup: ").append(toIndentedString(realmGet$additionalProductLookup())).append("\n");
        sb.append("    additionalChoiceMenuLookup: ").append(toIndentedString(realmGet$additionalChoiceMenuLookup())).append("\n");
        sb.append("    localizations: ").append(toIndentedString(realmGet$localizations())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text "null".
        if (o == null) {
            return "null";
        }
        // Indents later lines of a multi-line value; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Stores the date as epoch milliseconds; a null date is not allowed.
     */
    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Sets the max age directly from a date, replacing any value setTtl computed.
     */
    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Derives the max age from the stored creation time with the ttl through getMaxAge(long,
     * long), so change the creation time before calling this, not after.
     */
    public void setTtl(long ttl) {
        long maxAge = getMaxAge(this.realmGet$_createdOn(), ttl);
        this.realmSet$_maxAge(maxAge);
    }

    @Override
    public long getMaxAge() {
        return this.realmGet$_maxAge();
    }

    /**
     * On a plain instance these accessors read and write the fields directly; a Realm proxy
     * subclass can override them.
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
    public String realmGet$additionalChoiceMenuLookup() {
        return additionalChoiceMenuLookup;
    }

    @Override
    public String realmGet$additionalProductLookup() {
        return additionalProductLookup;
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

    @Override
    public String realmGet$suggestiveSell() {
        return suggestiveSell;
    }

    @Override
    public String realmGet$updateCart() {
        return updateCart;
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
    public void realmSet$additionalChoiceMenuLookup(String additionalChoiceMenuLookup) {
        this.additionalChoiceMenuLookup = additionalChoiceMenuLookup;
    }

    @Override
    public void realmSet$additionalProductLookup(String additionalProductLookup) {
        this.additionalProductLookup = additionalProductLookup;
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

    @Override
    public void realmSet$suggestiveSell(String suggestiveSell) {
        this.suggestiveSell = suggestiveSell;
    }

    @Override
    public void realmSet$updateCart(String updateCart) {
        this.updateCart = updateCart;
    }

}
