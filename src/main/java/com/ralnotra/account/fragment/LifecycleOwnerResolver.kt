package com.ralnotra.account.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The owner that a screen's records name: the hosting activity when there is one, else the
 * fragment itself.
 */
object LifecycleOwnerResolver {

    @JvmStatic
    fun resolve(activity: FragmentActivity?, fragment: Fragment): LifecycleOwner = activity ?: fragment
}
