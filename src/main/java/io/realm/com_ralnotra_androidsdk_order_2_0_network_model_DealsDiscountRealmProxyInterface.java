/*
 * Declares the Realm accessor pairs for a discount. Along with the two long timestamps, it holds a
 * nullable priority, a link to an order request reference, and six fields stored as String. Realm
 * reads and writes these fields only through the realmGet$ and realmSet$ pairs below.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

public interface com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    /**
     * priority uses boxed Long, so null can be stored and told apart from 0, unlike _createdOn and
     * _maxAge.
     */
    public Long realmGet$priority();
    public void realmSet$priority(Long value);
    public OrderRequestReference realmGet$reference();
    public void realmSet$reference(OrderRequestReference value);
    /**
     * isApplicable, isActive and isAutoApplied are declared as String, not boolean, so they hold
     * text or null.
     */
    public String realmGet$isApplicable();
    public void realmSet$isApplicable(String value);
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$isAutoApplied();
    public void realmSet$isAutoApplied(String value);
    public String realmGet$promotionErrorDetail();
    public void realmSet$promotionErrorDetail(String value);
    public String realmGet$localizations();
    public void realmSet$localizations(String value);
    public String realmGet$calculateDiscount();
    public void realmSet$calculateDiscount(String value);
}
