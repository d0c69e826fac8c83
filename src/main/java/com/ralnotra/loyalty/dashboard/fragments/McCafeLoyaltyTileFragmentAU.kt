package com.ralnotra.loyalty.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The dashboard's McCafe loyalty section (MCCAFE_LOYALTY_EDUCATION): a tile about the coffee loyalty card.
 */
class McCafeLoyaltyTileFragmentAU : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mccafe_loyalty_tile_au, container, false)
    }
}
