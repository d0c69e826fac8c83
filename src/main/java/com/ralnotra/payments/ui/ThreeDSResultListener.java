/*
 * Extends the base 3DS listener with a card outcome carried as CardResult.
 */
package com.ralnotra.payments.ui;

import com.ralnotra.androidsdk.account.network.model.CardResult;

public interface ThreeDSResultListener extends BaseThreeDSResponseListener {
    void onCardResult(CardResult cardResult);
}
