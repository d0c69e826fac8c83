package com.ralnotra.account.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The saved-state owner that a screen's records name: the hosting activity when there is one,
 * else the fragment itself.
 */
object SavedStateOwnerResolver {

    @JvmStatic
    fun resolve(activity: FragmentActivity?, fragment: Fragment): SavedStateRegistryOwner = activity ?: fragment
}
