/*
 * Lists the Realm accessor pairs for a choice entry inside an item total. The entry carries a
 * name, quantity, image, amounts and a cause string, along with links to customizations and taxes.
 * Its choices list points back to this same type, so entries form a tree of any depth. The
 * primitive _createdOn and _maxAge are required, while every other scalar is nullable.
 */
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultCartTotalTotalRealmProxyInterface {
    /**
     * ID is a nullable Long here as well, matching the item-total interface that links to this
     * type.
     */
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    /**
     * Because choices holds this same type, code that walks the tree recursively follows one link
     * level per getter call and stops only at entries whose list is empty.
     */
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalTotal> realmGet$choices();
    public void realmSet$choices(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalTotal> value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalCustomization> realmGet$customizations();
    public void realmSet$customizations(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalCustomization> value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalTax> realmGet$taxes();
    public void realmSet$taxes(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartTotalTax> value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public Integer realmGet$finalAmount();
    public void realmSet$finalAmount(Integer value);
    public String realmGet$cause();
    public void realmSet$cause(String value);
    public Integer realmGet$totalEnergy();
    public void realmSet$totalEnergy(Integer value);
    public Integer realmGet$originalAmount();
    public void realmSet$originalAmount(Integer value);
    public Integer realmGet$baseAmount();
    public void realmSet$baseAmount(Integer value);
    public Integer realmGet$gross();
    public void realmSet$gross(Integer value);
    public Integer realmGet$net();
    public void realmSet$net(Integer value);
}
