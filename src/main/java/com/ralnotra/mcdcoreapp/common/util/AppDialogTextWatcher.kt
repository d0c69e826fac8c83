/*
 * Watches an input field and, on every text change, passes the new text to AppDialogUtils to
 * update the dialog's positive button. The context and positiveButton fields must be set before
 * any text changes.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcduikit.widget.McDTextView

class AppDialogTextWatcher : TextWatcher {
  internal lateinit var context: Context
  internal lateinit var positiveButton: McDTextView
  /**
   * This method only logs, because the button is updated in onTextChanged.
   */
  override fun afterTextChanged(s: Editable?) {
    McDLog.log("AppDialogUtils", "Un-used Method")
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
    McDLog.log("AppDialogUtils", "Un-used Method")
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    // s holds the full current text, and the signature allows it to be null.
    AppDialogUtils.updatePositiveButton(s, positiveButton, context)
  }
}
