package com.ralnotra.app.campaigns.forms

/**
 * The forms the app itself handles (rather than the campaign server), by their identifier.
 */
object SystemForms {
    @Suppress("EnumEntryName")
    enum class Type {
        donationForm,
        paymentForm,
        verificationForm,
        participationForm
    }
}
