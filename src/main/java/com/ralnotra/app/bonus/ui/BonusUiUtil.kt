package com.ralnotra.app.bonus.ui

import android.view.View
import android.view.ViewTreeObserver
import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.CustomGridItem
import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import java.util.Date

object BonusUiUtil {

    @JvmStatic
    fun getCustomGridItems(model: BonusMetadataModel): List<CustomGridItem>? {
        // Opting into loyalty takes priority over login state: opted-in users get
        // loyaltyConfiguration, other logged-in users customerConfiguration, and guests
        // guestConfiguration.
        val structure =
            if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted) {
                model.loyaltyConfiguration
            } else if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
                model.customerConfiguration
            } else {
                model.guestConfiguration
            }

        // Null when the chosen configuration is absent; there is no fallback to another
        // configuration.
        return structure?.customGridItems
    }

    @JvmStatic
    fun nowDate(): Date {
        return CampaignTimeUtil.nowDate()
    }

    interface OnSizeAvailableListener<in V : View> {
        fun onSizeAvailable(view: V)
    }

    // If the size was previously available it will call provided listener synchronously. In case the size is not
    // available it will register relevant observer to wait for layout and call notify the provided listener
    // asynchronously. To stop waiting it is necessary to remove the returned observer.
    @JvmStatic
    fun <V : View> withSize(view: V, listener: OnSizeAvailableListener<V>): ViewTreeObserver.OnGlobalLayoutListener? {
        // A zero measured width counts as not laid out yet, so a view that is truly zero wide
        // waits for the next layout pass.
        if (view.measuredWidth != 0) {
            listener.onSizeAvailable(view)
            return null
        }

        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before notifying so the listener runs at most once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                listener.onSizeAvailable(view)
            }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        return globalLayoutListener
    }
}
