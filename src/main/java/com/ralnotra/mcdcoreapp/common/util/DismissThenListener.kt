/*
 * Dialog button listener that closes the dialog, then passes the click on.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.DialogInterface

class DismissThenListener(private val listener: DialogInterface.OnClickListener?)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // When no listener is given, the click only closes the dialog.
        listener?.onClick(dialog, which)
    }

}
