/*
 * Lists the Realm accessor pairs for the top-level totalization result. It joins result text, a
 * comment and a reason to two single links: one to a CartValidationResult and one to the
 * CartTotalizationResultCartTotal described above.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotal;
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartTotalizationResultRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$result();
    public void realmSet$result(String value);
    public String realmGet$resultComment();
    public void realmSet$resultComment(String value);
    /**
     * cartValidationFailureResult and cartTotal are separate single links, each of which may be
     * null; nothing in this interface stops both from being set or both from being empty.
     */
    public CartValidationResult realmGet$cartValidationFailureResult();
    public void realmSet$cartValidationFailureResult(CartValidationResult value);
    public CartTotalizationResultCartTotal realmGet$cartTotal();
    public void realmSet$cartTotal(CartTotalizationResultCartTotal value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
}
