package com.ralnotra.nutrition.view

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.viewmodel.items.NutritionDropdownPopupUIModel

/**
 * The related items' drop-down list: a row per label; a tap on a row chooses that item, and a
 * focused row is announced through the model.
 */
class DropdownPopupView(context: Context, model: NutritionDropdownPopupUIModel) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        model.labels.forEachIndexed { position, label ->
            val row = McDTextView(context)
            row.text = label
            row.setPadding(24, 24, 24, 24)
            row.setOnClickListener { model.onItemSelected(position) }
            row.accessibilityDelegate = object : AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: android.view.View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                        || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                        model.onAccessibilityEvent(label, eventType)
                    }
                }
            }
            addView(row)
        }
    }
}
