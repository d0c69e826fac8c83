package com.ralnotra.app.campaigns.forms

/**
 * Told when a form field's entry turns out wrong.
 */
interface FormFieldListener {
    fun onError()
}
