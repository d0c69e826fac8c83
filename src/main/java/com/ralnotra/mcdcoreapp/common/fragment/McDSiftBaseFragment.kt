package com.ralnotra.mcdcoreapp.common.fragment

import androidx.fragment.app.FragmentActivity

/**
 * A screen of the checkout and payment flows that fraud detection watches: the same base as the
 * payment provider's steps (SiftBaseFragment).
 */
open class McDSiftBaseFragment : SiftBaseFragment() {

    /** The activity the payment screen runs in. */
    fun getBaseActivity(): FragmentActivity = requireActivity()
}
