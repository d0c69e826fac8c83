/*
 * Speaks extra text when a child of the host view gains accessibility focus, and cancels the
 * pending TalkBack timer when that focus is cleared.
 */
package com.ralnotra.order.activity

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

internal class RequestSendAccessibilityDelegate(private val activity: OrderHelperActivity) : View.AccessibilityDelegate() {

    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        // Only focus events that carry text are used. The first text item is given to the
        // activity's item view to look up an announcement, and an empty result announces nothing.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && !AppCoreUtils.isEmpty(event.getText())) {
            val announcement: String? = activity.itemView.getAnnouncementText(event.getText().get(0).toString())
            if (!AppCoreUtils.isEmpty(announcement)) {
                AccessibilityUtil.announceAccessibilityText(announcement, 10000)
            }
        } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            AccessibilityUtil.cancelTalkBackTimer()
        }
        // Every event is passed on to the default handling, so no request is blocked here.
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
