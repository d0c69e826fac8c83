// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationData (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest;
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderInitializationDataRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public DeliveryInformation realmGet$deliveryInformation();
    public void realmSet$deliveryInformation(DeliveryInformation value);
    public OrderFulfillmentArea realmGet$fulfillmentArea();
    public void realmSet$fulfillmentArea(OrderFulfillmentArea value);
    public OrderInitializationDataOrderRequest realmGet$orderRequest();
    public void realmSet$orderRequest(OrderInitializationDataOrderRequest value);
    public PreselectedFundingSource realmGet$preselectedFundingSource();
    public void realmSet$preselectedFundingSource(PreselectedFundingSource value);
}
