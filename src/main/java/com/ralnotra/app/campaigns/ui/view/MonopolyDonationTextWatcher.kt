package com.ralnotra.app.campaigns.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class MonopolyDonationTextWatcher(private val donation: MonopolyDonation) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        //Clear error before the text changes
        donation.showHideZeroValidationError(View.GONE)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Empty text or text that does not parse as a double counts as 0.0.
        val amount = if (editable.toString().isNotEmpty()) editable.toString().toDoubleOrNull() ?: 0.0 else 0.0
        donation.remainingAmount = amount
        // Without a listener, only remainingAmount is updated.
        donation.listener?.onDonationChanged(donation.getOptionForSelectedButton(donation.selectedButton), amount)
    }
}
