/*
 * Lists the Realm accessor pairs for a whole cart total, which ties the cart's amounts to the
 * lists that make it up. Its items list holds the per-item totals from the first interface, while
 * donations, fees and deposits use a separate CartTotalItemTotal type. Taxes, discounts and
 * localization entries are further linked lists, and the amounts are boxed Integers, so each one
 * may be null. Three plain strings hold lookup and pricing text alongside these links. As in the
 * other interfaces, the primitive _createdOn and _maxAge are the only fields that cannot be null.
 */
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    /**
     * Each amount is a boxed Integer, so arithmetic over these getters needs a null check before
     * unboxing; the shown code fixes no unit or range.
     */
    public Integer realmGet$originalAmount();
    public void realmSet$originalAmount(Integer value);
    public Integer realmGet$totalEnergy();
    public void realmSet$totalEnergy(Integer value);
    /**
     * items holds CartTotalizationResultCartTotalItemTotal objects, so reading a single cart total
     * on a managed object can reach every item row through this link list.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalItemTotal> realmGet$items();
    public void realmSet$items(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalItemTotal> value);
    public String realmGet$pricing();
    public void realmSet$pricing(String value);
    public String realmGet$displayDataLookup();
    public void realmSet$displayDataLookup(String value);
    public Integer realmGet$gross();
    public void realmSet$gross(Integer value);
    public Integer realmGet$finalAmount();
    public void realmSet$finalAmount(Integer value);
    public Integer realmGet$fiscalRoundingAdjust();
    public void realmSet$fiscalRoundingAdjust(Integer value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalTax> realmGet$taxes();
    public void realmSet$taxes(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalTax> value);
    /**
     * appliedDiscounts and discounts share the element type CartTotalDiscount but are separate
     * columns, so writing one list leaves the other unchanged.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalDiscount> realmGet$appliedDiscounts();
    public void realmSet$appliedDiscounts(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalDiscount> value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalDiscount> realmGet$discounts();
    public void realmSet$discounts(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalDiscount> value);
    /**
     * donations, fees and deposits all hold CartTotalItemTotal, a different type from the one in
     * items, so code that walks every line of the cart must handle both types.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalItemTotal> realmGet$donations();
    public void realmSet$donations(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalItemTotal> value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalItemTotal> realmGet$fees();
    public void realmSet$fees(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalItemTotal> value);
    /**
     * The list of localization objects is stored as links, while the two lookup fields further
     * down are plain strings.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalExternalReferenceLocalization> realmGet$externalReferenceLocalizations();
    public void realmSet$externalReferenceLocalizations(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalExternalReferenceLocalization> value);
    public Integer realmGet$totalDue();
    public void realmSet$totalDue(Integer value);
    public String realmGet$menuItemLocalizationLookup();
    public void realmSet$menuItemLocalizationLookup(String value);
    public String realmGet$externalItemLocalizationLookup();
    public void realmSet$externalItemLocalizationLookup(String value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalItemTotal> realmGet$deposits();
    public void realmSet$deposits(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalItemTotal> value);
    public Integer realmGet$net();
    public void realmSet$net(Integer value);
}
