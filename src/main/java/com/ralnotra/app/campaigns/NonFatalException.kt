package com.ralnotra.app.campaigns

/**
 * A failure that the server reported for a campaign request (its error message); the screen shows
 * it in place, where other errors go to the error notification.
 */
class NonFatalException(message: String?) : RuntimeException(message)
