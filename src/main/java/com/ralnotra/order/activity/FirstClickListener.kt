/*
 * Click listener that closes the activity's toolbar panel for whichever view it is attached to.
 */
package com.ralnotra.order.activity

import android.view.View

internal class FirstClickListener(private val activity: OrderHelperActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.closeToolbarPanel()
    }
}
