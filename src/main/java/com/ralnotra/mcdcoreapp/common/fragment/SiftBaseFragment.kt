package com.ralnotra.mcdcoreapp.common.fragment

import androidx.fragment.app.FragmentActivity

/**
 * A screen of the payment provider's 3DS steps (identify, challenge, redirect) inside its host
 * activity.
 */
open class SiftBaseFragment : McDBaseFragment() {

    /** The activity the step runs in; the provider's components act on it. */
    fun currentActivity(): FragmentActivity = requireActivity()
}
