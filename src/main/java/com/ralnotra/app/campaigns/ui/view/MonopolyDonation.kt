package com.ralnotra.app.campaigns.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.ralnotra.app.databinding.MonopolyDonationBinding

/**
 * The donation of a Monopoly jackpot: the winner gives it all, one share, or an amount typed in;
 * the listener hears the option and the amount each time they change.
 */
class MonopolyDonation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Hears the chosen option and amount. */
    interface MonopolyDonationListener {
        fun onDonationChanged(option: Options, amount: Double)
    }

    /** Hears a tap on a link of the donation's texts. */
    fun interface PlaceholderListener {
        fun onPlaceholderClick(url: String)
    }

    val binding: MonopolyDonationBinding = MonopolyDonationBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: MonopolyDonationListener? = null

    var placeholderListener: PlaceholderListener? = null

    /** The amount typed in for a custom donation. */
    var remainingAmount: Double = 0.0

    /** The option button pressed last; null before any. */
    var selectedButton: Button? = null
        private set

    init {
        for (button in listOf(binding.donateFullButton, binding.donateSingleButton, binding.donateCustomButton)) {
            button.setOnClickListener { select(button) }
        }
        binding.customDonationAmountEdit.addTextChangedListener(MonopolyDonationTextWatcher(this))
    }

    private fun select(button: Button) {
        selectedButton = button
        val custom = button === binding.donateCustomButton
        binding.customDonationAmountEdit.visibility = if (custom) View.VISIBLE else View.GONE
        listener?.onDonationChanged(getOptionForSelectedButton(button), if (custom) remainingAmount else 0.0)
    }

    /** The option the button stands for; no button counts as the full donation. */
    fun getOptionForSelectedButton(button: Button?): Options = when (button) {
        binding.donateSingleButton -> Options.SINGLE
        binding.donateCustomButton -> Options.CUSTOM
        else -> Options.FULL
    }

    /** Shows or hides the warning that a custom donation must be more than 0. */
    fun showHideZeroValidationError(visibility: Int) {
        binding.zeroValidationAlert.visibility = visibility
    }

    companion object {
        /** The ways to donate: all of the jackpot, one share of it, or an amount typed in. */
        enum class Options {
            FULL,
            SINGLE,
            CUSTOM
        }
    }
}
