package com.ralnotra.orderv2.util

import android.view.View
import android.view.ViewGroup

/**
 * Detaches the view from its parent, if it has one, so it can be added elsewhere.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Shows the view when [visible] is true, else removes it from the layout (GONE).
 */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Enables or disables the view and, for a group, every view inside it.
 */
@JvmName("setEnabledViewAndChildrenOf")
fun View.setEnabledViewAndChildren(enabled: Boolean) {
    setEnabledViewAndChildren(this, enabled)
}

fun setEnabledViewAndChildren(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            setEnabledViewAndChildren(view.getChildAt(i), enabled)
        }
    }
}
