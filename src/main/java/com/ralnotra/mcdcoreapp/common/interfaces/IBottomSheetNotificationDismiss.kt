package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * A screen shown in a bottom sheet that hears when its notification is dismissed.
 */
interface IBottomSheetNotificationDismiss {
    fun onNotificationDismiss()
}
