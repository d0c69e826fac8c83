/*
 * Dialog button listener whose only action is closing the dialog.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.DialogInterface

class DismissClickListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
