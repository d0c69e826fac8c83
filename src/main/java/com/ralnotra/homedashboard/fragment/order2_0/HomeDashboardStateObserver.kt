/*
 * Shows or hides the host activity's progress tracker as dashboard state changes. HOME shows it
 * with the progress state given at construction; every other value, null included, hides it and
 * calls showHideArchusView(true).
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcduikit.widget.ProgressStateTracker

internal class HomeDashboardStateObserver(val fragment: OrdersHomeDashBoardCheckInFragment, private val progressState: ProgressStateTracker.ProgressState) :
    Observer<HomeDashboardState?> {

    override fun onChanged(state: HomeDashboardState?) {
        // With the constant on the left, a null state needs no special handling and goes to the
        // else branch.
        if (HomeDashboardState.HOME == state) {
            // Hosts that are not McDBaseActivity, or a detached fragment, get no tracker.
            if (fragment.activity is McDBaseActivity) {
                (fragment.activity as McDBaseActivity).showProgressTrackerWithState(progressState)
            }
        } else {
            (fragment.activity as? McDBaseActivity)?.hideProgressTracker()
            (fragment.activity as? McDBaseActivity)?.showHideArchusView(true)
        }
    }

}
