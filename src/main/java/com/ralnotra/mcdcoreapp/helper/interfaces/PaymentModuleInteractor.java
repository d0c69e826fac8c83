package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The payments module.
 */
public abstract class PaymentModuleInteractor extends McdModuleInteractor {

    /**
     * Forgets the state of a payment in progress.
     */
    public abstract void resetPaymentState();

    /**
     * Whether the customer has a payment method linked (a stored card selected for linked payment).
     */
    public abstract boolean isPaymentMethodLinked();

    /**
     * Whether the payments module is left out of the app, so that no payment can be linked.
     */
    public abstract boolean isPaymentModuleDisabled();

    /**
     * Whether an order at the counter is paid with the app: the customer has a payment method linked.
     */
    public abstract boolean isPaymentRequired();

    /**
     * Whether the customer turned paying automatically off in the settings.
     */
    public abstract boolean isPayAutomaticallyDisabled();

    /**
     * Whether the linked payment card changed since the flag was last reset.
     */
    public abstract boolean n();

    /**
     * Resets the linked payment card changed flag.
     */
    public abstract void t();

    /**
     * Whether orders are placed with Adyen 3DS info, so that the provider can challenge the shopper.
     */
    public abstract boolean isAdyenThreeDsEnabled();

    /**
     * Whether an order's result code is a failed 3DS check (30967, 30968).
     */
    public abstract boolean isFailedResultCode(int resultCode);

    /**
     * The name of a payment scheme id, as a payment card's schema.
     */
    public abstract String getSchemaName(int schemaId);

    /**
     * The name of the payment method of a scheme id, as the order confirmation shows it.
     */
    public abstract String getPaymentMethodName(int schemaId);

    /**
     * The icon of the payment method of a scheme id (with the card's nick name and type), as the order
     * confirmation shows it beside the payment line.
     */
    public abstract int getPaymentIconResource(int schemaId, String nickName, String cardType);

    /**
     * The name a stored payment card is shown with (its nickname).
     */
    public abstract String getPaymentCardDisplayName(com.ralnotra.androidsdk.account.network.model.PaymentCard card);

    /**
     * The order payment method of this mode that the market offers (null where it offers none).
     */
    public abstract com.ralnotra.androidsdk.ordering.network.model.catalog.PaymentMethod getPaymentMethod(
            com.ralnotra.mcdcoreapp.payment.model.PaymentMethod.PaymentMode mode);

    /**
     * Opens an account handler screen of a payment provider (PayPal, Venmo, Klarna) for the fragment's result.
     */
    public abstract void launchAccountHandler(String handlerType, android.content.Intent intent,
            androidx.fragment.app.Fragment fragment, int requestCode, boolean isAnimationRequired);
}
