/*
 * Declares a get and set accessor pair, named realmGet$ and realmSet$ plus a field name, for each
 * stored property of an order request cart item. These cover a name, a unique item ID, a reference
 * object, creation and max-age times, and two RealmDictionary maps keyed by String: one of cart
 * choices and one of Integer customizations.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxyInterface {
    /**
     * ID uses a boxed Long and quantity a boxed Integer, so either can hold null, unlike the
     * primitive long times.
     */
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public RealmDictionary<OrderRequestCartChoices> realmGet$choices();
    public void realmSet$choices(RealmDictionary<OrderRequestCartChoices> value);
    public RealmDictionary<Integer> realmGet$customizations();
    public void realmSet$customizations(RealmDictionary<Integer> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    public OrderRequestReference realmGet$reference();
    public void realmSet$reference(OrderRequestReference value);
    public String realmGet$uniqueItemID();
    public void realmSet$uniqueItemID(String value);
}
