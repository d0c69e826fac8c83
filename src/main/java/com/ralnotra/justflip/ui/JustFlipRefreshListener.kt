/*
 * Handles swipe-to-refresh by hiding the spinner at once, then asking the activity to reload the
 * list.
 */
package com.ralnotra.justflip.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class JustFlipRefreshListener(private val activity: JustFlipViewActivity):
    SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        activity.swipeRefreshLayout.isRefreshing = false
        activity.refreshList()
    }
}
