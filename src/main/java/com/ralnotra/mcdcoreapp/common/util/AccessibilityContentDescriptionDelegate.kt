/*
 * Fills accessibility event text with the host's content description, except for a host whose id
 * matches the anchor view's, which gets an empty entry.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.view.View
import android.view.accessibility.AccessibilityEvent

internal class AccessibilityContentDescriptionDelegate(private val anchorView: View) :
  View.AccessibilityDelegate() {
  override fun onPopulateAccessibilityEvent(
    host: View,
    event: AccessibilityEvent
  ) {
    if(host.id==anchorView.id){
      event.text.add("")
    }else{
      event.text.add(host.contentDescription)
    }
  }
}
