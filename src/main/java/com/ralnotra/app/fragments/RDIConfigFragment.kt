package com.ralnotra.app.fragments

import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The debug screen that switches the app's environment (market, environment, language) through
 * RDIConfigClickListener.
 */
class RDIConfigFragment : McDBaseFragment() {

    fun currentActivity(): FragmentActivity? = activity
}
