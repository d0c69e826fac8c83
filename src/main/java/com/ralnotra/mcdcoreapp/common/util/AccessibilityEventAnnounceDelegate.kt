/*
 * Turns a view-selected accessibility event into an announcement carrying the given message and
 * sends it through the system AccessibilityManager, while other event types keep only the default
 * initialization.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AccessibilityEventAnnounceDelegate(
  private val context: Context,
  private val message: String
) : View.AccessibilityDelegate() {
  override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    // The default setup runs first, so the event already holds the host's normal data before it is
    // retyped.
    super.onInitializeAccessibilityEvent(host, event)

    if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
      val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
      event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
      event.text.add(message)
      accessibilityManager.sendAccessibilityEvent(event)
    }
  }
}
