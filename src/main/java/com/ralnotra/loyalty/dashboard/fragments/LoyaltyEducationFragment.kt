package com.ralnotra.loyalty.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The dashboard's education section (LEARN_MORE, when user_interface.shouldShowLoyaltyEducationComponentOnLoyaltyDashboard is set): a card that explains the rewards program.
 */
class LoyaltyEducationFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loyalty_education_section, container, false)
    }
}
