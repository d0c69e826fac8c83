/*
 * Shows a full-width dropdown popup under an anchor view about denied data consent, and when
 * isFailure is true it switches to a technical-error message with a try-again link. All the work
 * happens in the constructor: it inflates the layout, binds the text views, styles and sizes the
 * window, shows it, then applies the failure state and click listeners. The companion factory only
 * forwards its arguments, and by default builds the non-failure popup with a no-op retry.
 */
package com.ralnotra.orderv2.ui.component

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R

class DataConsentDenyInfoPopup(
    context: Context,
    anchor: View,
    isFailure: Boolean,
    tryAgainListener: () -> Unit
) : PopupWindow() {
    private var gotItText: McDTextView

    private var descriptionText: McDTextView
    private var tvTryAgain: McDTextView

    @JvmField
    var separatorView: View

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView =
            inflater.inflate(R.layout.data_consent_deny_info_pop_up_v2, null)
        gotItText = popUpView.findViewById(R.id.tv_dismissV2)
        descriptionText = popUpView.findViewById(R.id.tv_deny_message)
        tvTryAgain = popUpView.findViewById(R.id.tv_try_again)
        separatorView = popUpView.findViewById(R.id.view_separator)
        gotItText.paintFlags = gotItText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvTryAgain.paintFlags = tvTryAgain.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        contentView = popUpView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // These two flags, together with the background drawable set next, let a touch outside the
        // popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.transparent
            )
        )
        elevation = AppCoreUtilsExtended.dPToPixels(7f).toFloat()
        // The failure state and listeners are applied after showing, which still works because
        // they only change the popup's views.
        showAsDropDown(anchor)
        showFailureState(isFailure, context)
        setClickListeners(tryAgainListener)
    }

    fun setClickListeners(tryAgainListener: () -> Unit) {
        gotItText.setOnClickListener {
            dismissPopup()
        }
        tvTryAgain.setOnClickListener {
            dismiss()
            tryAgainListener()
        }
    }

    fun dismissPopup() {
        dismiss()
    }

    fun showFailureState(isFailure: Boolean, context: Context) {
        if (isFailure) {
            descriptionText.text = context.resources.getString(R.string.unable_to_update_data_consent_due_to_technical_error)
            // The try-again link and separator are only made visible here, so when isFailure is
            // false they keep the visibility set in the layout.
            tvTryAgain.visibility = View.VISIBLE
            separatorView.visibility = View.VISIBLE
        }
    }

    companion object {
        fun showDenyPopup(
            context: Context,
            anchor: View,
            isFailure: Boolean = false,
            tryAgainListener: () -> Unit = {}
        ): DataConsentDenyInfoPopup {
            return DataConsentDenyInfoPopup(context, anchor, isFailure, tryAgainListener)
        }
    }
}
