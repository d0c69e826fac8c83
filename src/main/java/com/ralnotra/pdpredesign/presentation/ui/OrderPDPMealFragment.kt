package com.ralnotra.pdpredesign.presentation.ui

import androidx.fragment.app.Fragment

/**
 * The meal's product details screen, as FragmentOrderPdpmealBinding (its root fragment) and the
 * breadcrumbs' screen names know it; the first commit holds none of its content and nothing opens it.
 */
class OrderPDPMealFragment : Fragment()
