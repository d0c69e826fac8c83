/*
 * Holds one toast's text and level; the duration defaults to the level's own.
 */
package com.ralnotra.orderv2.ui.component.toastMessage

data class ToastMessageState(
    val messageString: String,
    val loggingLevel: ToastLoggingLevel,
    val durationInMilliseconds: Long = loggingLevel.durationInMilliseconds
)
