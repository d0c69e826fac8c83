// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.CustomerLocation;
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryAddress;

public interface com_ralnotra_androidsdk_order_2_0_network_model_DeliveryInformationRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public DeliveryAddress realmGet$address();
    public void realmSet$address(DeliveryAddress value);
    public CustomerLocation realmGet$customerLocation();
    public void realmSet$customerLocation(CustomerLocation value);
    public String realmGet$deliveryProviderID();
    public void realmSet$deliveryProviderID(String value);
    public String realmGet$deliveryProviderQuoteID();
    public void realmSet$deliveryProviderQuoteID(String value);
    public String realmGet$deliveryRemarks();
    public void realmSet$deliveryRemarks(String value);
    public String realmGet$dropOffType();
    public void realmSet$dropOffType(String value);
    public String realmGet$orderRemarks();
    public void realmSet$orderRemarks(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
}
