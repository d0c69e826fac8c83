// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderPaymentDataPaymentResult (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataPaymentResultRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public Integer realmGet$amount();
    public void realmSet$amount(Integer value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public RealmDictionary realmGet$transactionData();
    public void realmSet$transactionData(RealmDictionary value);
}
