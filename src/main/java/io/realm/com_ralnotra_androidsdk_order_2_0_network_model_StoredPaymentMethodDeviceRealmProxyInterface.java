// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodDeviceRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$manufacturer();
    public void realmSet$manufacturer(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$os();
    public void realmSet$os(String value);
    public String realmGet$osVersion();
    public void realmSet$osVersion(String value);
    public String realmGet$uniqueID();
    public void realmSet$uniqueID(String value);
}
