/*
 * Handles the positive dialog button by hiding the keyboard, forwarding the click if a listener is
 * set, and dismissing the shared dialog.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.Context
import android.view.View
import com.ralnotra.mcduikit.widget.McDEditText

class AppDialogPositiveClickListener : View.OnClickListener {
  internal var positiveListener: View.OnClickListener? = null
  internal lateinit var context: Context
  internal lateinit var cvvInput: McDEditText
  override fun onClick(v: View) {
    AppDialogUtils.hideKeyboard(cvvInput, context)
    if (positiveListener != null) {
      // The callback gets cvvInput as its view argument instead of the clicked button.
      positiveListener!!.onClick(cvvInput)
    }
    AppDialogUtils.getDialog().dismiss()
  }
}
