// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryStatus;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderChannelData;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderSummaryRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public OrderChannelData realmGet$channelData();
    public void realmSet$channelData(OrderChannelData value);
    public DeliveryStatus realmGet$deliveryStatus();
    public void realmSet$deliveryStatus(DeliveryStatus value);
    public String realmGet$orderState();
    public void realmSet$orderState(String value);
    public String realmGet$orderSummaryId();
    public void realmSet$orderSummaryId(String value);
    public String realmGet$restaurantORBCode();
    public void realmSet$restaurantORBCode(String value);
    public String realmGet$shortCode();
    public void realmSet$shortCode(String value);
}
