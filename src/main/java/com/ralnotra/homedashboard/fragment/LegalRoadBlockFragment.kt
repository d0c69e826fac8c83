package com.ralnotra.homedashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The legal road block: tells the user that the app cannot be used here. Leaving it goes through
 * the host's exit confirmation.
 */
class LegalRoadBlockFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal_road_block, container, false)
    }
}
