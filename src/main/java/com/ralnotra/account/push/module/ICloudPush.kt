package com.ralnotra.account.push.module

import com.ralnotra.mcdcoreapp.common.interfaces.ICloudCallBack

/**
 * A cloud push service: signs the device in and processes its pending events.
 */
interface ICloudPush {

    fun performSignIn(callback: ICloudCallBack?, appUpgraded: Boolean)

    fun processAdobeEvent(callback: ICloudCallBack?, appUpgraded: Boolean)
}
