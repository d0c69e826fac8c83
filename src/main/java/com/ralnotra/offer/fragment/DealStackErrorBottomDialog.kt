package com.ralnotra.offer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.presenter.BottomSheetClickListener

/**
 * The half sheet that tells why a deal could not go on the deal stack: an image, a title, a text and
 * the button to the pass; the listener gets both buttons' taps with the max-limit flag.
 */
class DealStackErrorBottomDialog(
    context: Context,
    image: Int,
    title: String,
    subTitle: String,
    private val listener: BottomSheetClickListener,
    private val offerBucketMaxLimitError: Boolean,
    showSecondaryButton: Boolean
) : BottomSheetDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.deal_stack_error_bottom_dialog, null)
        view.findViewById<ImageView>(R.id.dealStackErrorImage).setImageResource(image)
        view.findViewById<McDTextView>(R.id.dealStackErrorTitle).text = title
        view.findViewById<McDTextView>(R.id.dealStackErrorSubTitle).text = subTitle
        view.findViewById<View>(R.id.dealStackErrorPrimaryButton).setOnClickListener {
            dismiss()
            listener.onSheetPrimaryClick(offerBucketMaxLimitError)
        }
        val secondary = view.findViewById<View>(R.id.dealStackErrorSecondaryButton)
        secondary.visibility = if (showSecondaryButton) View.VISIBLE else View.GONE
        secondary.setOnClickListener {
            dismiss()
            listener.onSheetSecondaryClick(offerBucketMaxLimitError)
        }
        setContentView(view)
    }
}
