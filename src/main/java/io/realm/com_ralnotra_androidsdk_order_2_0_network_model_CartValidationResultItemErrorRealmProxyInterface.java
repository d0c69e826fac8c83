/*
 * Lists the Realm accessor pairs for the error record of one cart item. It holds the item's index,
 * issue and reason text, and lists of choice errors, customization errors and promotion error
 * strings, plus the usual primitive _createdOn and _maxAge fields.
 */
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    /**
     * itemIndex is a boxed Integer, so it may be null; this interface does not tie it to any range
     * of positions.
     */
    public Integer realmGet$itemIndex();
    public void realmSet$itemIndex(Integer value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultProductErrorChoiceError> realmGet$choiceErrors();
    public void realmSet$choiceErrors(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultProductErrorChoiceError> value);
    public RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultProductErrorCustomizationError> realmGet$customizationErrors();
    public void realmSet$customizationErrors(RealmList<com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultProductErrorCustomizationError> value);
    /**
     * promotionErrors is a list of plain strings rather than linked objects, so its values are
     * stored directly on this record and carry no rows of their own.
     */
    public RealmList<String> realmGet$promotionErrors();
    public void realmSet$promotionErrors(RealmList<String> value);
    public String realmGet$issue();
    public void realmSet$issue(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
}
