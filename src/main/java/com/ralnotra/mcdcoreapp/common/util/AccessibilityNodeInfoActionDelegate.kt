/*
 * Makes a view's accessibility node offer action id 1 while reporting no click action and not
 * being clickable.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class AccessibilityNodeInfoActionDelegate : AccessibilityDelegateCompat() {

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat
  ) {
    // Super fills the node from the host view first, so the removals below must come after it or
    // they would be overwritten.
    super.onInitializeAccessibilityNodeInfo(host, info)
    info.addAction(1)
    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
    info.isClickable = false
  }
}
