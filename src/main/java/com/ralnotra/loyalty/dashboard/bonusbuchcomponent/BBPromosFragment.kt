package com.ralnotra.loyalty.dashboard.bonusbuchcomponent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralnotra.loyalty.dashboard.R

/**
 * The dashboard's bonus-booklet promotions section (section BB_PROMO). Nothing in the app hands
 * it promotions, so it shows its empty section.
 */
class BBPromosFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bb_promos, container, false)
}
