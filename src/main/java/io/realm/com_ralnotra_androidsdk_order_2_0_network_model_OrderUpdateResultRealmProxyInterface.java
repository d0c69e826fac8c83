// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult;
import com.ralnotra.androidsdk.order_2_0.network.model.Order;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderUpdateResultRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public CartValidationResult realmGet$cartValidationFailureResult();
    public void realmSet$cartValidationFailureResult(CartValidationResult value);
    public Order realmGet$order();
    public void realmSet$order(Order value);
    public String realmGet$result();
    public void realmSet$result(String value);
    public String realmGet$resultComment();
    public void realmSet$resultComment(String value);
}
