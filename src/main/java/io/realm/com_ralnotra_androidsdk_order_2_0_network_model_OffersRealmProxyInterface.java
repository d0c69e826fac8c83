/*
 * Declares the Realm accessor pairs for an offers record that holds two timestamps and two to-many
 * lists, one of DealsDiscount objects and one of DealsPromotion objects.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.DealsDiscount;
import com.ralnotra.androidsdk.order_2_0.network.model.DealsPromotion;
import io.realm.RealmList;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    /**
     * discounts and promotions are separate RealmLists, so one can be empty while the other has
     * entries.
     */
    public RealmList<DealsDiscount> realmGet$discounts();
    public void realmSet$discounts(RealmList<DealsDiscount> value);
    public RealmList<DealsPromotion> realmGet$promotions();
    public void realmSet$promotions(RealmList<DealsPromotion> value);
}
