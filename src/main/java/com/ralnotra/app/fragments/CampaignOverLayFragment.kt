package com.ralnotra.app.fragments

import androidx.fragment.app.Fragment

/**
 * A campaign overlay shown over a campaign page.
 */
open class CampaignOverLayFragment : Fragment() {
    /**
     * Told when the overlay's form is submitted, with the submitted values (null when none).
     */
    interface OnOverlaySubmit {
        fun onSubmit(values: Map<String, Any?>?)
    }
}
