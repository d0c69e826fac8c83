// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestAdditionalCharge (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestAdditionalChargeCustomAmountLimits;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeRealmProxyInterface {
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public OrderRequestReference realmGet$reference();
    public void realmSet$reference(OrderRequestReference value);
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$isApplicable();
    public void realmSet$isApplicable(String value);
    public Integer realmGet$_default();
    public void realmSet$_default(Integer value);
    public RealmList realmGet$options();
    public void realmSet$options(RealmList value);
    public OrderRequestAdditionalChargeCustomAmountLimits realmGet$custom();
    public void realmSet$custom(OrderRequestAdditionalChargeCustomAmountLimits value);
}
