// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.Cart;
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartUpdateResultRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$associatedCustomerID();
    public void realmSet$associatedCustomerID(String value);
    public Cart realmGet$cart();
    public void realmSet$cart(Cart value);
    public String realmGet$cartUpdateResultResult();
    public void realmSet$cartUpdateResultResult(String value);
    public CartValidationResult realmGet$cartValidationFailureResult();
    public void realmSet$cartValidationFailureResult(CartValidationResult value);
    public RealmDictionary realmGet$prodInfoOverrides();
    public void realmSet$prodInfoOverrides(RealmDictionary value);
    public String realmGet$resultComment();
    public void realmSet$resultComment(String value);
}
