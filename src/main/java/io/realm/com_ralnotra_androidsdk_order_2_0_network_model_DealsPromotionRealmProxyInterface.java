/*
 * Declares the Realm accessor pairs for a promotion. Its fields match those of DealsDiscount up to
 * localizations. In place of calculateDiscount it adds four String fields: suggestiveSell,
 * updateCart, additionalChoiceMenuLookup and additionalProductLookup. Realm reaches each field
 * through its pair here.
 */
package io.realm;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

public interface com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    /**
     * priority is a nullable Long, while the two timestamps above are primitive long and cannot be
     * null.
     */
    public Long realmGet$priority();
    public void realmSet$priority(Long value);
    public OrderRequestReference realmGet$reference();
    public void realmSet$reference(OrderRequestReference value);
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
    /**
     * These four String fields have no counterpart in DealsDiscount, so code that handles both
     * types alike cannot rely on them.
     */
    public String realmGet$suggestiveSell();
    public void realmSet$suggestiveSell(String value);
    public String realmGet$updateCart();
    public void realmSet$updateCart(String value);
    public String realmGet$additionalChoiceMenuLookup();
    public void realmSet$additionalChoiceMenuLookup(String value);
    public String realmGet$additionalProductLookup();
    public void realmSet$additionalProductLookup(String value);
}
