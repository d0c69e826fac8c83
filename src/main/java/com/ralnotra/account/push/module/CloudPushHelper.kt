package com.ralnotra.account.push.module

import com.ralnotra.mcdcoreapp.common.interfaces.ICloudCallBack

/**
 * Holds the push service that the application installs at start and hands sign-in and event calls
 * to it. Without an installed service the calls do nothing.
 */
class CloudPushHelper private constructor() {

    fun performSignIn(callback: ICloudCallBack?, appUpgraded: Boolean) {
        cloudPush?.performSignIn(callback, appUpgraded)
    }

    fun processEvent(callback: ICloudCallBack?, appUpgraded: Boolean) {
        cloudPush?.processAdobeEvent(callback, appUpgraded)
    }

    companion object {
        private val instance = CloudPushHelper()

        @Volatile
        private var cloudPush: ICloudPush? = null

        @JvmStatic
        fun getInstance(): CloudPushHelper = instance

        @JvmStatic
        fun setCloudPush(push: ICloudPush?) {
            cloudPush = push
        }
    }
}
