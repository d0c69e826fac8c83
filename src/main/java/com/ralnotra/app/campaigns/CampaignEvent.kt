package com.ralnotra.app.campaigns

/**
 * A value posted through LiveData that is to be handled once: a new observer (after a rotation or a
 * return to the screen) does not get an already handled value again.
 */
class CampaignEvent<T> private constructor(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content on the first call, null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    companion object {
        @JvmStatic
        fun <T> of(content: T): CampaignEvent<T> = CampaignEvent(content)
    }
}
