/*
 * Watches the search field's text so that the clear icon shows only while there is text.
 */
package com.ralnotra.order.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

internal class SearchTextWatcher(private val activity: OrderHelperActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        McDLog.log(OrderHelperActivity.TAG, "Un-used Method")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        McDLog.log(OrderHelperActivity.TAG, "Un-used Method")
    }

    override fun afterTextChanged(s: Editable?) {
        // Null or empty text makes the icon INVISIBLE rather than GONE, so it keeps its space in
        // the layout; for example, deleting the last character hides it.
        activity.ivClear.setVisibility(if (AppCoreUtils.isNullOrEmpty(s)) View.INVISIBLE else View.VISIBLE)
    }
}
