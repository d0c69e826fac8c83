/*
 * When a view gains accessibility focus, retypes that event as an announcement carrying the given
 * message and sends it through the system AccessibilityManager, while other events keep their
 * default initialization.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AccessibilityWindowStateDelegate(
  private val context: Context,
  private val message: String
) :
  View.AccessibilityDelegate() {
  override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    super.onInitializeAccessibilityEvent(host, event)
    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
      val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
      // The event is changed in place, so the caller's object also carries the announcement type
      // and the added message.
      event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
      event.text.add(message)
      accessibilityManager.sendAccessibilityEvent(event)
    }
  }
}
