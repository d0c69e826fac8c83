// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderPaymentData (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderPaymentDataPaymentInitiationData;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderPaymentDataPaymentPendingContinuationData;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderPaymentDataPaymentResult;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderPaymentDataReversalConfirmation;
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource;

/**
 * Declares getter and setter pairs for reading and writing a stored payment record for an order,
 * with each setter taking the type its getter returns. Apart from the two long values _createdOn
 * and _maxAge, every field refers to another model object rather than holding a scalar. The
 * preselected funding source sits beside four channel-side payment stages: initiation data,
 * pending continuation data, a payment result and a reversal confirmation.
 * OrderPaymentDataPaymentResult is the type of both the channel result and the restaurant result,
 * so one record can carry two results of that same shape.
 */
public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public PreselectedFundingSource realmGet$preselectedFundingSource();
    public void realmSet$preselectedFundingSource(PreselectedFundingSource value);
    public OrderPaymentDataPaymentInitiationData realmGet$channelPaymentInitiationData();
    public void realmSet$channelPaymentInitiationData(OrderPaymentDataPaymentInitiationData value);
    public OrderPaymentDataPaymentPendingContinuationData realmGet$channelPaymentContinuationData();
    public void realmSet$channelPaymentContinuationData(OrderPaymentDataPaymentPendingContinuationData value);
    public OrderPaymentDataPaymentResult realmGet$channelPaymentResult();
    public void realmSet$channelPaymentResult(OrderPaymentDataPaymentResult value);
    public OrderPaymentDataReversalConfirmation realmGet$channelReversalConfirmation();
    public void realmSet$channelReversalConfirmation(OrderPaymentDataReversalConfirmation value);
    public OrderPaymentDataPaymentResult realmGet$restaurantPaymentResult();
    public void realmSet$restaurantPaymentResult(OrderPaymentDataPaymentResult value);
}
