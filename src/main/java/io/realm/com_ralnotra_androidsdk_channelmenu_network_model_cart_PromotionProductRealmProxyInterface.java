// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.channelmenu.network.model.cart.PromotionProduct (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_channelmenu_network_model_cart_PromotionProductRealmProxyInterface {
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public RealmList realmGet$base();
    public void realmSet$base(RealmList value);
    public RealmList realmGet$choices();
    public void realmSet$choices(RealmList value);
    public RealmList realmGet$customizations();
    public void realmSet$customizations(RealmList value);
}
