package com.ralnotra.orderv2.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.children

/**
 * Inflates layout provided by [viewResourceId].
 *
 * If a child of the provided [parent] shares the same ID as the provided [viewResourceId],
 * it is removed from its parent and returned instead of inflating the layout
 *
 * @param attachToRoot: the attachToRoot parameter passed into [LayoutInflater.inflate]
 *
 * @see LayoutInflater.inflate
 */
fun LayoutInflater.safeInflate(@LayoutRes viewResourceId: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
    // Reuse a child with the given id, if there is one, after detaching it from its parent.
    val view = parent?.children?.firstOrNull { it.id == viewResourceId }
    // Children still running a removal animation are dropped before the matched view is detached
    // or a new layout is inflated.
    parent?.clearDisappearingChildren()
    if (view != null) {
        // A view can have only one parent, so it must be detached before the caller adds it
        // elsewhere.
        view.removeFromParent()
        return view
    }
    // Reached when parent is null or no child has this id.
    return inflate(viewResourceId, parent, attachToRoot)
}
