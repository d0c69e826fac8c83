/*
 * Declares the Realm accessor pairs for a delivery status: timestamps, a tracking URL, an
 * estimated time in minutes, a state string, a delivery ID and one linked DeliveryInformation
 * object.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation;

public interface com_ralnotra_androidsdk_order_2_0_network_model_DeliveryStatusRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$trackingURL();
    public void realmSet$trackingURL(String value);
    /**
     * estimatedDeliveryTimeMinutes is a boxed Long, so a missing estimate can be stored as null
     * rather than 0.
     */
    public Long realmGet$estimatedDeliveryTimeMinutes();
    public void realmSet$estimatedDeliveryTimeMinutes(Long value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$deliveryID();
    public void realmSet$deliveryID(String value);
    public DeliveryInformation realmGet$deliveryInformation();
    public void realmSet$deliveryInformation(DeliveryInformation value);
}
