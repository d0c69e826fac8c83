// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.CustomerLocation (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.GpsCoordinates;
import com.ralnotra.androidsdk.order_2_0.network.model.LocationProviderData;

public interface com_ralnotra_androidsdk_order_2_0_network_model_CustomerLocationRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public boolean realmGet$_isSecure();
    public void realmSet$_isSecure(boolean value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public RealmList realmGet$deliveryAddressValue();
    public void realmSet$deliveryAddressValue(RealmList value);
    public GpsCoordinates realmGet$gpsCoordinates();
    public void realmSet$gpsCoordinates(GpsCoordinates value);
    public LocationProviderData realmGet$locationProviderData();
    public void realmSet$locationProviderData(LocationProviderData value);
}
