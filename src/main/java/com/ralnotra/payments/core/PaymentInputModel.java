/*
 * Holds what a payment provider is given when it adds a card: the Activity the add starts from,
 * the number of cards already saved, and flags for the flow that started the add. The fields can
 * only be written through the setters below, so any field a caller never sets keeps Java's default
 * of null, false or 0.
 */
package com.ralnotra.payments.core;

import android.app.Activity;

/**
 * What a payment provider is told when it adds a card: the screen it starts from and the flow the
 * card is added in.
 */
public class PaymentInputModel {
    private Activity activity;
    private boolean checkoutFlow;
    private boolean fromPODScreen;
    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    private int currentNumberOfCards;
    private boolean fromLinkPaymentOnBoarding;
    private boolean fromLinkPaymentList;
    private boolean linkPaymentIDCODFlow;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCheckoutFlow(boolean checkoutFlow) {
        this.checkoutFlow = checkoutFlow;
    }

    public void setFromPODScreen(boolean fromPODScreen) {
        this.fromPODScreen = fromPODScreen;
    }

    public void setCurrentNumberOfCards(int currentNumberOfCards) {
        this.currentNumberOfCards = currentNumberOfCards;
    }

    public void setFromLinkPaymentOnBoarding(boolean fromLinkPaymentOnBoarding) {
        this.fromLinkPaymentOnBoarding = fromLinkPaymentOnBoarding;
    }

    public void setFromLinkPaymentList(boolean fromLinkPaymentList) {
        this.fromLinkPaymentList = fromLinkPaymentList;
    }

    public void setLinkPaymentIDCODFlow(boolean linkPaymentIDCODFlow) {
        this.linkPaymentIDCODFlow = linkPaymentIDCODFlow;
    }
}
