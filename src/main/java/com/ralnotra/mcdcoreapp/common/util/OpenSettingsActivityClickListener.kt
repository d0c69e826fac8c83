/*
 * Dialog button listener that dismisses the dialog and opens location-services settings through
 * the activity, passing 50; the activity must be a non-null BaseActivity.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import android.content.DialogInterface
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity

class OpenSettingsActivityClickListener(
        private val activity: Activity?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        (activity as BaseActivity).startSettingsActivityForLocationServices(
                50)
    }

}
