/*
 * Declares presenter lifecycle calls for attaching, refreshing, detaching and cleanup, plus checks
 * and hooks that start linked-payment and loyalty features.
 */
package com.ralnotra.homedashboard.presenter;

public interface HomeStatePresenter {

    void attach();

    boolean isActive();

    void refresh();

    void cleanUp();

    void detach();

    boolean isLinkedPaymentIdCodEnabled();

    void checkForOneAppUberTncAvailable();

    void startLinkedPaymentFeaturesOnHome();

    void startLoyaltyFeaturesOnHome();
    
}
