/*
 * Declares the paired realmGet$/realmSet$ accessors through which Realm reads and writes each
 * stored field of a per-item cart total. Every field has exactly one getter and one setter with
 * the same type, so the model class and its managed proxy agree on the column set. Scalar values,
 * single links and lists of linked objects sit side by side. A getter on a managed object reads
 * the database row, while on an unmanaged object it returns the in-memory field.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalReference;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalItemTotalRealmProxyInterface {
    /**
     * ID is a boxed Long, so unlike the primitive timestamps below it can be null; unboxing it
     * without a null check throws.
     */
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    /**
     * _createdOn and _maxAge are primitive long, so Realm stores them as required values that can
     * never be null and read as 0 until set.
     */
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public Integer realmGet$baseAmount();
    public void realmSet$baseAmount(Integer value);
    /**
     * On a managed object these list getters return a live RealmList backed by the database, so
     * changes to it persist only inside a write transaction.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalCustomization> realmGet$customizations();
    public void realmSet$customizations(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalCustomization> value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalTax> realmGet$taxes();
    public void realmSet$taxes(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalTax> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    /**
     * choices links to CartTotalizationResultCartTotalTotal, whose own choices list links to that
     * same type, so choice entries can nest to any depth beneath one item.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalTotal> realmGet$choices();
    public void realmSet$choices(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalTotal> value);
    public String realmGet$issue();
    public void realmSet$issue(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public Integer realmGet$finalAmount();
    public void realmSet$finalAmount(Integer value);
    /**
     * reference is a single link rather than a list; a null value means the item points to no
     * CartTotalReference.
     */
    public CartTotalReference realmGet$reference();
    public void realmSet$reference(CartTotalReference value);
    public Integer realmGet$totalEnergy();
    public void realmSet$totalEnergy(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Integer realmGet$originalAmount();
    public void realmSet$originalAmount(Integer value);
    public Integer realmGet$gross();
    public void realmSet$gross(Integer value);
    public Integer realmGet$net();
    public void realmSet$net(Integer value);
}
