package com.ralnotra.delivery.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralnotra.delivery.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The first step of the delivery screen: what delivery is, and a button that goes on to the
 * delivery address entry.
 */
class InterstitialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_interstitial, container, false)
        view.findViewById<View>(R.id.delivery_interstitial_continue).setOnClickListener { onContinueClicked() }
        return view
    }

    /**
     * The step above this one was closed: this screen is read out again (the delivery screen hid
     * it from accessibility while another step was on top).
     */
    fun onShownOnTop() {
        view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    private fun onContinueClicked() {
        DataSourceHelper.getOneApDeliveryModuleInteractor().launch(
            ADDRESS_ENTRY, Intent(), requireActivity(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        )
    }

    private companion object {
        const val ADDRESS_ENTRY = "UBER_ADDRESS_ENTRY"
    }
}
