/*
 * Marks the host view clickable each time an accessibility event is populated for it, and the view
 * keeps that state afterward.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.core.view.AccessibilityDelegateCompat

internal class AccessibilityClickableDelegate : AccessibilityDelegateCompat() {
  override fun onPopulateAccessibilityEvent(
    host: View,
    event: AccessibilityEvent
  ) {
    host.isClickable = true
  }
}
