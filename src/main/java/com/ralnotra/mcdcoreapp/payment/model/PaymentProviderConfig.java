package com.ralnotra.mcdcoreapp.payment.model;

/**
 * A payment provider as the market configures it: the class that wraps the provider's SDK.
 */
public class PaymentProviderConfig {

    private String wrapper;

    public PaymentProviderConfig(String wrapper) {
        this.wrapper = wrapper;
    }

    public String getWrapper() {
        return wrapper;
    }
}
