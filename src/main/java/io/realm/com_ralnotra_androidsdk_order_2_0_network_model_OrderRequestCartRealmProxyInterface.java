/*
 * Declares get and set accessor pairs for a stored order request cart: its key string, creation
 * and max-age times, a RealmList of cart items, and four RealmLists of chosen extras. Deposit,
 * donation and fee choices share the additional-charge choice type, while discount choices have a
 * type of their own.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartAdditionalChargeChoices;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartDiscountChoices;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxyInterface {
    /**
     * _createdOn and _maxAge are primitive longs, so unlike the object and list fields they can
     * never be null.
     */
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public RealmList<OrderRequestCartItem> realmGet$items();
    public void realmSet$items(RealmList<OrderRequestCartItem> value);
    public String realmGet$orderRequestCartKey();
    public void realmSet$orderRequestCartKey(String value);
    /**
     * Deposits, donations and fees are three separate lists of the same element type, so each
     * setter replaces only its own list and leaves the other two as they are.
     */
    public RealmList<OrderRequestCartAdditionalChargeChoices> realmGet$depositChoices();
    public void realmSet$depositChoices(RealmList<OrderRequestCartAdditionalChargeChoices> value);
    public RealmList<OrderRequestCartAdditionalChargeChoices> realmGet$donationChoices();
    public void realmSet$donationChoices(RealmList<OrderRequestCartAdditionalChargeChoices> value);
    public RealmList<OrderRequestCartAdditionalChargeChoices> realmGet$feeChoices();
    public void realmSet$feeChoices(RealmList<OrderRequestCartAdditionalChargeChoices> value);
    public RealmList<OrderRequestCartDiscountChoices> realmGet$discountChoices();
    public void realmSet$discountChoices(RealmList<OrderRequestCartDiscountChoices> value);
}
