package com.ralnotra.app.campaigns.countdown

/**
 * A negative part means the target has passed, so all four show zero.
 */
fun CountdownModel.nullify() {
    if (days < 0 || hours < 0 || minutes < 0 || seconds < 0) {
        days = 0
        hours = 0
        minutes = 0
        seconds = 0
    }
}
