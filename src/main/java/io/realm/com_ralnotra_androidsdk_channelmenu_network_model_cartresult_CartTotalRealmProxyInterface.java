// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.channelmenu.network.model.cartresult.CartTotal (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalRealmProxyInterface {
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public RealmList realmGet$choices();
    public void realmSet$choices(RealmList value);
    public RealmList realmGet$customizations();
    public void realmSet$customizations(RealmList value);
    public Integer realmGet$finalAmount();
    public void realmSet$finalAmount(Integer value);
    public Integer realmGet$gross();
    public void realmSet$gross(Integer value);
    public Integer realmGet$net();
    public void realmSet$net(Integer value);
    public Integer realmGet$originalAmount();
    public void realmSet$originalAmount(Integer value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    public RealmList realmGet$taxes();
    public void realmSet$taxes(RealmList value);
}
