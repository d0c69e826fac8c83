/*
 * Handles a QR code request tied to one Deal. Success publishes the response paired with that
 * deal, and failure publishes a generic error string. Either way, the loader flag is reset first.
 */
package com.ralnotra.offer.presenter

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.offer.R

internal class QrCodeListener(val presenter: DealDetailsPresenterImpl, val deal: Deal) : McDListener<BasicQRCodeContract> {
    override fun onResponse(response: BasicQRCodeContract?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        DealDetailsPresenterImpl.viewModel(presenter).getLoaderLiveData().value = false
        // The response is nullable and is sent as it is, so observers of the QR live data can
        // receive a null first element.
        DealDetailsPresenterImpl.viewModel(presenter).getQrCodeLiveData().setValue(Pair.create(response, deal))
    }

    override fun onErrorResponse(response: BasicQRCodeContract?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        DealDetailsPresenterImpl.viewModel(presenter).getLoaderLiveData().value = false
        // Errors go to the ingredients-text live data, not the QR one, so QR observers get no
        // update on failure.
        DealDetailsPresenterImpl.viewModel(presenter).getIngredientsTextLiveData().setValue(DealDetailsPresenterImpl.bridgeGetStringMessage(presenter, R.string.generic_error_message))
    }
}
