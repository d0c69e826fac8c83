/*
 * Toggles the toolbar panel from the toolbar's right icon. A hidden panel is made visible,
 * prepared and then refreshed, and a visible one is closed.
 */
package com.ralnotra.order.activity

import android.view.View
import android.widget.ImageView
import com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener

internal class ToolbarRightIconClickListener(private val activity: OrderHelperActivity) : IToolBarRightIconClickListener {
    override fun onClick(imageView: ImageView) {
        // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden and opens the
        // panel.
        if (activity.toolbarPanelPgHome.getVisibility() != View.VISIBLE) {
            activity.setToolbarPanelVisible(true)
            activity.prepareToolbarPanel()
            activity.refreshToolbarPanel()
        } else {
            activity.closeToolbarPanel()
        }
    }
}
