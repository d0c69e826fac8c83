/*
 * Declares the Realm getter and setter pairs through which a product error from cart validation is
 * read and written: two long timestamps, the issue and reason text, and three lists. Realm calls
 * these methods to reach each persisted field, so every field has one matching realmGet$ and
 * realmSet$ method here.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultProductErrorChoiceError;
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultProductErrorCustomizationError;
import io.realm.RealmList;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultProductErrorRealmProxyInterface {
    /**
     * _createdOn and _maxAge use primitive long, so they can never be null and read as 0 until
     * they are set.
     */
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$issue();
    public void realmSet$issue(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    /**
     * choiceErrors and customizationErrors are to-many links, and each element is a separate Realm
     * object.
     */
    public RealmList<CartValidationResultProductErrorChoiceError> realmGet$choiceErrors();
    public void realmSet$choiceErrors(RealmList<CartValidationResultProductErrorChoiceError> value);
    public RealmList<CartValidationResultProductErrorCustomizationError> realmGet$customizationErrors();
    public void realmSet$customizationErrors(RealmList<CartValidationResultProductErrorCustomizationError> value);
    /**
     * promotionErrors is a RealmList of plain String values, not of linked objects.
     */
    public RealmList<String> realmGet$promotionErrors();
    public void realmSet$promotionErrors(RealmList<String> value);
}
