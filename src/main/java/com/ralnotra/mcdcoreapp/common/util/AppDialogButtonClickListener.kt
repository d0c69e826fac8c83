/*
 * Closes the shared dialog from its dismissing button: hides the keyboard for cvvInput, runs the
 * optional negative callback, then dismisses the dialog.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.Context
import android.view.View
import com.ralnotra.mcduikit.widget.McDEditText

class AppDialogButtonClickListener : View.OnClickListener {
  internal lateinit var positiveListener: View.OnClickListener
  internal var negativeListener: View.OnClickListener? = null
  /**
   * context and cvvInput must be assigned before the first click, because reading an unset
   * lateinit property throws.
   */
  internal lateinit var context: Context
  internal lateinit var cvvInput: McDEditText
  override fun onClick(v: View) {
    AppDialogUtils.hideKeyboard(cvvInput, context)
    if (negativeListener != null) {
      negativeListener!!.onClick(v)
    }
    // Dismissal comes after the callback, so the callback runs while the dialog is still showing.
    AppDialogUtils.getDialog().dismiss()
  }
}
