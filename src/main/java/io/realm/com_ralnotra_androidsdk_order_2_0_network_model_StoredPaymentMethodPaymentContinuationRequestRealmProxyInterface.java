// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodPaymentContinuationRequest (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication;
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodContinuationData;
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice;

public interface com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodPaymentContinuationRequestRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public StoredPaymentMethodApplication realmGet$application();
    public void realmSet$application(StoredPaymentMethodApplication value);
    public StoredPaymentMethodContinuationData realmGet$continuationData();
    public void realmSet$continuationData(StoredPaymentMethodContinuationData value);
    public StoredPaymentMethodDevice realmGet$device();
    public void realmSet$device(StoredPaymentMethodDevice value);
}
