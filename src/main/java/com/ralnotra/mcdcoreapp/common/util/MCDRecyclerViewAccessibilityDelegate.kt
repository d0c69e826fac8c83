package com.ralnotra.mcdcoreapp.common.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

/**
 * A list's accessibility delegate that offers the given action (an AccessibilityNodeInfo action, such as
 * 16 for a click) on each of its items, so that a screen reader reads every item as one actionable entry.
 */
class MCDRecyclerViewAccessibilityDelegate(recyclerView: RecyclerView, private val action: Int) :
    RecyclerViewAccessibilityDelegate(recyclerView) {

    private val itemDelegate = object : ItemDelegate(this) {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.addAction(action)
        }
    }

    override fun getItemDelegate(): AccessibilityDelegateCompat = itemDelegate
}
