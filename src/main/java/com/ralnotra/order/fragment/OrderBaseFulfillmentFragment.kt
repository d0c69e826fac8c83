package com.ralnotra.order.fragment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The base of the order wall (OrderFragment): what it takes over from the fulfillment screens.
 * Its members are the ones that the order wall and its listeners call on it.
 */
abstract class OrderBaseFulfillmentFragment : McDBaseFragment(), OrderBaseFulfillmentFragmentView {

    /** The host activity; throws when the fragment is not attached (the order wall and its listeners call it A4). */
    fun A4(): FragmentActivity = requireActivity()

    /** The host activity, which must be there. */
    fun requireHostActivity(): FragmentActivity = requireActivity()

    /** The host activity (the order screen), or null when the fragment is not attached. */
    fun getMcDActivity(): FragmentActivity? = activity

    /** The host activity, or null when the fragment is not attached. */
    fun getAttachedActivity(): Activity? = activity

    fun getResourceString(resId: Int): String = getString(resId)
}
