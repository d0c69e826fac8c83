package com.ralnotra.mcdcoreapp.common.fragment

/**
 * A screen of the checkout and payment flows that fraud detection watches: the same base as the
 * payment provider's steps (SiftBaseFragment).
 */
open class McDSiftBaseFragment : SiftBaseFragment()
