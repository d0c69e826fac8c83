package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * An activity that is told when the guest confirms the drive alert dialog.
 */
interface DriveAlertDialogCallback {
    fun onDriveAlertDialogClicked()
}
