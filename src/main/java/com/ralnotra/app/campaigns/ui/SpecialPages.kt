package com.ralnotra.app.campaigns.ui

/**
 * The pages a campaign holds under fixed identifiers, which the jackpot and payout flows open.
 */
@Suppress("EnumEntryName")
enum class SpecialPages {
    jackpotWon,
    jackpotNotWon,
    jackpotWonNotification,
    jackpotPayoutConfirmation,
    jackpotDonationConfirmation
}
