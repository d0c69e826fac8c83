/*
 * Function object that always returns the fragment it was built with.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import androidx.fragment.app.Fragment

class OrderPDPFragmentOwnerLambda(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment;
    }
}
