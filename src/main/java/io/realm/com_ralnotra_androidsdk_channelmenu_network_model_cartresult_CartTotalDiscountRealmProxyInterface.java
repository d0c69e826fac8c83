// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.channelmenu.network.model.cartresult.CartTotalDiscount (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.channelmenu.network.model.cart.Reference;

public interface com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalDiscountRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public Integer realmGet$discountAmount();
    public void realmSet$discountAmount(Integer value);
    public Reference realmGet$reference();
    public void realmSet$reference(Reference value);
}
