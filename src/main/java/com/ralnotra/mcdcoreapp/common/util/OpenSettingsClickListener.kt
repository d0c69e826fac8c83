/*
 * Fragment-based version of the settings listener. It opens location-services settings through the
 * host activity, passing 50, and only then dismisses the dialog.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity

internal class OpenSettingsClickListener(
        private val fragment: Fragment?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        (fragment?.activity as BaseActivity)
                .startSettingsActivityForLocationServices(50)
        // If the host is not a BaseActivity, the cast throws and this line is not reached.
        dialog.dismiss()
    }


}
