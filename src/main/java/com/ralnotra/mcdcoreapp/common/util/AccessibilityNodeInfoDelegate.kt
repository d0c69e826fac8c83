/*
 * Adds action id 1 to the host's accessibility node after the default node setup, leaving the rest
 * of the node as the view reports it.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class AccessibilityNodeInfoDelegate : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    info.addAction(1)
  }
}
