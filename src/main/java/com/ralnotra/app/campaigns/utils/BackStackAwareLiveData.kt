package com.ralnotra.app.campaigns.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

open class BackStackAwareLiveData<T> : SuspendableLiveData<T>() {

    private var backStackListener: WeakReference<FragmentManager.OnBackStackChangedListener?> = WeakReference(null)

    // Data flows only while the owner is the topmost fragment
    private fun onBackStackChanged(manager: FragmentManager, owner: LifecycleOwner) {
        val fragments = manager.fragments
        // Identity check against the last fragment in the manager's list, treated as the topmost.
        if (fragments[fragments.size - 1] === owner) {
            resumeDataFlow()
        } else {
            suspendDataFlow()
        }
    }


    /**
     * Setup events,
     *
     * @param owner the lifecycle owner. Must support back stack, eg. a <b>fragment</b>
     */
    fun setup(owner: LifecycleOwner) {
        // Owners that are not fragments are ignored and get no listener.
        val fragment = owner as? Fragment ?: return
        val manager = fragment.parentFragmentManager

        // Drop any earlier listener so repeated setup calls never register more than one.
        backStackListener.get()?.let { manager.removeOnBackStackChangedListener(it) }

        // The manager holds the listener strongly once added. This object keeps only a weak
        // reference.
        backStackListener = WeakReference(
            FragmentManager.OnBackStackChangedListener {
                onBackStackChanged(manager, owner)
            }
        )

        backStackListener.get()?.let { manager.addOnBackStackChangedListener(it) }
    }

    /**
     * Tear-down events
     *
     * @param owner the lifecycle owner
     */
    fun tearDown(owner: LifecycleOwner) {
        // This is a no-op for non-fragment owners, matching setup.
        val fragment = (owner as? Fragment) ?: return

        backStackListener.get()?.let {
            fragment.parentFragmentManager
                    .removeOnBackStackChangedListener(it)
        }
    }
}
