/*
 * Turns a view's accessibility-focus event into a spoken announcement. When the host view gains
 * accessibility focus, that same event is retyped as an announcement, given extra text and sent
 * through the system accessibility manager.
 */
package com.ralnotra.order.activity

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AccessibilityAnnouncementDelegate(private val activity: OrderHelperActivity, private val announcement: String) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(host, event)
        if (event != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            activity.getHostActivity()
            val accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            // Re-send the focus event as an announcement carrying the given text
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            // The announcement is appended to the end of the event's existing text list.
            event.getText().add(announcement)
            // If the accessibility service cannot be obtained, the !! throws rather than skipping
            // the announcement.
            accessibilityManager!!.sendAccessibilityEvent(event)
        }
    }
}
