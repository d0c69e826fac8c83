// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultLocalization (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultLocalizationRealmProxyInterface {
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
