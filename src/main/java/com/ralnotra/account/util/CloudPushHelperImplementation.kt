/*
 * Forwards sign-in and event processing to the shared CloudPushHelper instance, always passing
 * false as the extra second argument.
 */
package com.ralnotra.account.util

import com.ralnotra.account.push.module.CloudPushHelper
import com.ralnotra.mcdcoreapp.common.interfaces.ICloudCallBack
import com.ralnotra.mcdcoreapp.helper.interfaces.CloudPushHelperInteractor

class CloudPushHelperImplementation : CloudPushHelperInteractor {
    override fun performSignIn(callback: ICloudCallBack?) {
        CloudPushHelper.getInstance().performSignIn(callback, false)
    }

    override fun processEvent(callback: ICloudCallBack?) {
        CloudPushHelper.getInstance().processEvent(callback, false)
    }
}
