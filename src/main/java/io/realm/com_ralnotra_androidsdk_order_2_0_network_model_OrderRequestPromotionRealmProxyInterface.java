// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestPromotion (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$b64SourceMetaData();
    public void realmSet$b64SourceMetaData(String value);
    public String realmGet$canAdd();
    public void realmSet$canAdd(String value);
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$isApplicable();
    public void realmSet$isApplicable(String value);
    public String realmGet$isAutoApplied();
    public void realmSet$isAutoApplied(String value);
    public Long realmGet$priority();
    public void realmSet$priority(Long value);
    public OrderRequestReference realmGet$reference();
    public void realmSet$reference(OrderRequestReference value);
    public String realmGet$suggestiveSell();
    public void realmSet$suggestiveSell(String value);
    public String realmGet$updateCart();
    public void realmSet$updateCart(String value);
    public RealmDictionary realmGet$additionalProductLookup();
    public void realmSet$additionalProductLookup(RealmDictionary value);
    public RealmDictionary realmGet$additionalChoiceMenuLookup();
    public void realmSet$additionalChoiceMenuLookup(RealmDictionary value);
}
