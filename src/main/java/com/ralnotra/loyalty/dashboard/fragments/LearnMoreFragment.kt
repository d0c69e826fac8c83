package com.ralnotra.loyalty.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The dashboard's learn-more section (LEARN_MORE): a card that tells about the rewards program.
 */
class LearnMoreFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loyalty_learn_more, container, false)
    }
}
