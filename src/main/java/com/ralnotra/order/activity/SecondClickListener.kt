/*
 * Click listener that, like the first one, closes the activity's toolbar panel.
 */
package com.ralnotra.order.activity

import android.view.View

internal class SecondClickListener(private val activity: OrderHelperActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.closeToolbarPanel()
    }
}
