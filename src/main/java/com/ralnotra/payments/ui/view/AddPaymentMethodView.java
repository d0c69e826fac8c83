package com.ralnotra.payments.ui.view;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.core.McDException;

// The add-card screen (AdyenCardFragment) implements these under these names; they were declared
// as showProgress, showError, hideProgress, onCardAdded and onCardValidated, which nothing implements.
public interface AddPaymentMethodView {
    void showCardInvalidDialog();

    void onCardAddFailure(@NonNull McDException exception);

    void stopProgressIndicator();

    /**
     * cardResult has no nullness annotation here, unlike onCardAddSuccess.
     */
    void launch3DSHandlerActivity(CardResult cardResult);

    void onCardAddSuccess(@NonNull CardResult cardResult);
}
