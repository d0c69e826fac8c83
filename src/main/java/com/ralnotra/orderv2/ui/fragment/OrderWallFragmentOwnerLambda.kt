package com.ralnotra.orderv2.ui.fragment

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class OrderWallFragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {

    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
