/*
 * Marks the host view not clickable each time an accessibility event is populated for it, and the
 * change persists on the view.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.core.view.AccessibilityDelegateCompat

internal class AccessibilityNotClickableDelegate : AccessibilityDelegateCompat() {
  override fun onPopulateAccessibilityEvent(
    host: View,
    event: AccessibilityEvent
  ) {
    host.isClickable = false
  }
}
