/*
 * Declares the Realm accessor pairs for a cart validation result. Besides the shared long
 * timestamps, it holds the result and reason text, two single links to cart objects, a list of
 * item errors, a lookup string and a list of localizations. Realm reaches each persisted field
 * only through its realmGet$ and realmSet$ pair listed here.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultExternalReferenceLocalization;
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultItemError;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart;
import io.realm.RealmList;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$result();
    public void realmSet$result(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    /**
     * originalCart and updatedCart both have the type OrderRequestCart, and each is a single link.
     * Setting one to null clears that link and leaves the other unchanged.
     */
    public OrderRequestCart realmGet$originalCart();
    public void realmSet$originalCart(OrderRequestCart value);
    public OrderRequestCart realmGet$updatedCart();
    public void realmSet$updatedCart(OrderRequestCart value);
    public RealmList<CartValidationResultItemError> realmGet$itemErrors();
    public void realmSet$itemErrors(RealmList<CartValidationResultItemError> value);
    /**
     * menuItemLocalizationLookup is kept as one String, while externalReferenceLocalizations below
     * is a list of linked objects.
     */
    public String realmGet$menuItemLocalizationLookup();
    public void realmSet$menuItemLocalizationLookup(String value);
    public RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations();
    public void realmSet$externalReferenceLocalizations(RealmList<CartValidationResultExternalReferenceLocalization> value);
}
