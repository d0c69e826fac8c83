package com.ralnotra.app.campaigns.forms

/**
 * Told when a form's submission has been handled.
 */
interface SubmitListener {
    fun onSubmitDone()
}
