/*
 * Handles a drive alert dialog button. It notifies the host activity only when the activity
 * implements DriveAlertDialogCallback, then always dismisses the dialog.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import android.content.DialogInterface
import com.ralnotra.mcdcoreapp.common.interfaces.DriveAlertDialogCallback

/**
 * Click Listener for Drive Alert Dialog
 */
class AppDialogDriveAlertClickListener(private val activity: Activity) : DialogInterface.OnClickListener {

  override fun onClick(
    dialog: DialogInterface?,
    which: Int
  ) {
    if (activity is DriveAlertDialogCallback)
      (activity as DriveAlertDialogCallback).onDriveAlertDialogClicked()
    // A null dialog throws here, after the callback has already run.
    dialog!!.dismiss()
  }

}
