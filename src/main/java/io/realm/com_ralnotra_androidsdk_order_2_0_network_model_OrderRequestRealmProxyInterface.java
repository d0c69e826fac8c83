/*
 * Declares get and set accessor pairs for a stored order request, which links to a single
 * OrderRequestCart and holds lists of fees, deposits, donations, discounts and promotions. Fees,
 * deposits and donations all use the OrderRequestAdditionalCharge type, kept in three separate
 * lists, while discounts and promotions each have their own element type.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestAdditionalCharge;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestDiscount;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestPromotion;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    /**
     * The cart is a single object link, not a list; the cart's own accessors expose its items and
     * the fee, deposit, donation and discount choices made for it.
     */
    public OrderRequestCart realmGet$cart();
    public void realmSet$cart(OrderRequestCart value);
    public RealmList<OrderRequestAdditionalCharge> realmGet$additionalFees();
    public void realmSet$additionalFees(RealmList<OrderRequestAdditionalCharge> value);
    public RealmList<OrderRequestAdditionalCharge> realmGet$additionalDeposits();
    public void realmSet$additionalDeposits(RealmList<OrderRequestAdditionalCharge> value);
    public RealmList<OrderRequestAdditionalCharge> realmGet$additionalDonations();
    public void realmSet$additionalDonations(RealmList<OrderRequestAdditionalCharge> value);
    public RealmList<OrderRequestDiscount> realmGet$discounts();
    public void realmSet$discounts(RealmList<OrderRequestDiscount> value);
    public RealmList<OrderRequestPromotion> realmGet$promotions();
    public void realmSet$promotions(RealmList<OrderRequestPromotion> value);
}
