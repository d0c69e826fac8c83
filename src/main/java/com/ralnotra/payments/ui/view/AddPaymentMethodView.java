package com.ralnotra.payments.ui.view;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.core.McDException;

public interface AddPaymentMethodView {
    void showProgress();

    void showError(@NonNull McDException exception);

    void hideProgress();

    /**
     * cardResult has no nullness annotation here, unlike onCardValidated.
     */
    void onCardAdded(CardResult cardResult);

    void onCardValidated(@NonNull CardResult cardResult);
}
