package com.ralnotra.order.activity

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

/**
 * The base of the order helper screens, with the state the order wall and the recents and favourites
 * screen share while the flow runs: whether the helper flow is under way (a store being chosen from
 * it) and whether the order wall's error dialog is up.
 */
abstract class OrderHelperActivity : McDBaseActivity() {

    /** The activity the order helper screens run in: this one. */
    fun getHostActivity(): OrderHelperActivity = this

    companion object {
        const val TAG = "OrderHelperActivity"

        private var orderHelperFlowActive = false
        private var errorAlertShown = false

        @JvmStatic
        fun setOrderHelperFlowActive(active: Boolean) {
            orderHelperFlowActive = active
        }

        /**
         * A store is being chosen from the helper flow, so another store selection is not opened.
         */
        @JvmStatic
        fun isStoreSelectionInProgress(): Boolean = orderHelperFlowActive

        @JvmStatic
        fun isErrorAlertShown(): Boolean = errorAlertShown

        @JvmStatic
        fun setErrorAlertShown(shown: Boolean) {
            errorAlertShown = shown
        }
    }
}
